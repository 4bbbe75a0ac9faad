/*
 * Maps a game to its id, for use as a (Game) -> Any key selector.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.Game

object GameIdSelector : (Game) -> Any {
    override fun invoke(game: Game) = game.id
}
