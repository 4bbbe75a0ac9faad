/*
 * Function object that returns the given GameType's id unchanged.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.GameType

object GameTypeIdSelector : (GameType) -> Any?{
    override fun invoke(game: GameType): Any? {
        return game.id
    }
}
