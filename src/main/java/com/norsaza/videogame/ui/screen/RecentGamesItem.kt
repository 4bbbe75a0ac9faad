/*
 * Shows recently played games as a GameSystems section, with a localized label and games taken
 * from the current UI state.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.ui.MainActions
import com.gameemu.classic.R

/**
 * Recent games item
 */
class RecentGamesItem(
    private val actions: MainActions,
    private val viewModel: GamesViewModel,
    private val gamesUIState: State<GamesUIState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        GameSystems(
            actions = actions,
            gameType = GameType(name = stringResource(R.string.recent_game)),
            games = gamesUIState.value.recentGames,
            viewModel = viewModel,
        )
    }
}
