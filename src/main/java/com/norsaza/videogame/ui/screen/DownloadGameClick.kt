/*
 * Function object that passes its stored Game to onDownloadGame on every invoke.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.Game

class DownloadGameClick(
    private val onDownloadGame: (Game) -> Unit,
    private val game:Game
) : () -> Unit {
    override fun invoke() {
        onDownloadGame(game)
    }
}
