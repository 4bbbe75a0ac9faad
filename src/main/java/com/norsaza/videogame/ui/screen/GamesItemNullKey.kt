/*
 * Function object that ignores its argument and always returns null.
 */
package com.norsaza.videogame.ui.screen

object GamesItemNullKey : (Any)->Nothing?{
    override fun invoke(key: Any): Nothing? {
        return null
    }
}
