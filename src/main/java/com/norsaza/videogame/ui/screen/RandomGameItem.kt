/*
 * Draws the random-game section from the current UI state, with navigation taken from the actions.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norsaza.videogame.ui.MainActions

/**
 * random game item
 */
class RandomGameItem(
    private val actions: MainActions,
    private val gamesUIState: State<GamesUIState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading value during composition makes this item recompose when the state changes;
        // randomGame may be null.
        RandomGame(actions = actions, game = gamesUIState.value.randomGame)
    }
}
