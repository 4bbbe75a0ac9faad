/*
 * Wraps navigation as a (Long) -> Unit callback that ignores its argument and opens detail for the
 * captured game.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.Game
import com.norsaza.videogame.ui.MainActions

class GameDetailClick(private val actions: MainActions,
                      private val game: Game): (Long) -> Unit{
    override fun invoke(unused:Long){
        actions.gotoGameDetail(game)
    }
}
