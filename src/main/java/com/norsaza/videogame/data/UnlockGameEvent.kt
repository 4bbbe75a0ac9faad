/*
 * Wraps one Game, fixed at construction since the property is read-only.
 */
package com.norsaza.videogame.data

class UnlockGameEvent(val game: Game)
