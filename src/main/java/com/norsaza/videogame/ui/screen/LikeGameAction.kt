/*
 * Binds one game to the onLikeGame callback, so invoking this no-argument function passes that
 * game.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.Game
import kotlin.jvm.functions.Function0

class LikeGameAction(
    val onLikeGame: (Game) -> Unit,
    val game: Game,
) : Function0<Unit> {
    override fun invoke() {
        likeGame()
    }

    fun likeGame() {
        onLikeGame.invoke(game)
    }
}
