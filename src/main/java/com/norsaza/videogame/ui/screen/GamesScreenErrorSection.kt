/*
 * Shows ErrorScreen with the state's current error message and wires its retry to reload games
 * through the view model.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class GamesScreenErrorSection(private val gamesUIState: State<GamesUIState>, private val viewModel: GamesViewModel){
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The !! requires error to be non-null whenever this section is composed.
        ErrorScreen(error = gamesUIState.value.error!!, onRetry = GamesScreenRetryAction(viewModel))
    }
}
