/*
 * Adapts a per-GameType content-type function to an index-based one by reading items at that
 * index.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.GameType

class GamesItemContentTypeAt(private val items:List<GameType>, private val contentType:(GameType)->Any?) :  (Int)->Any?{
    override operator fun invoke(index:Int):Any?{
        return contentType(items[index])
    }
}
