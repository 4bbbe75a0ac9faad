/*
 * Retry callback that asks the view model to load games again.
 */
package com.norsaza.videogame.ui.screen

class GamesScreenRetryAction(private val viewModel: GamesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadGames()
    }
}
