/*
 * Turns a per-GameType key function into an index lookup over items, so out-of-range indexes
 * throw.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.GameType

class GamesItemKeyAt(private val items:List<GameType>, private val key:(GameType)->Any?) :  (Int)->Any?{
    override fun invoke(index:Int):Any?{
        return key(items[index])
    }
}
