/*
 * Click handler bound to one game that calls gotoGameDetail with it.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.Game
import com.norsaza.videogame.ui.MainActions

class GamesScreenRandomGameClick(private val game: Game, private val actions: MainActions): () -> Unit {
    override fun invoke() {
        actions.gotoGameDetail(game)
    }
}
