/*
 * Empty class whose instances differ from others only by type.
 */
package com.norsaza.videogame.data

class RefreshCoinsEvent
