/*
 * Adds a loading row at the end of a game-type list and asks for the next page when more games
 * exist. On entering composition it asks the view model whether this type has more. Only when it
 * does will it draw a spinner and call loadMore once.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norsaza.videogame.data.GameType

import timber.log.Timber

/**
 * systems item
 */
class GameSystemsItem(
    private val viewModel: SuperViewModel,
    private val gameType: GameType,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Starts false, so nothing is drawn until the check returns; remember keeps the answer
        // across recompositions.
        val hasMore = remember {
            mutableStateOf(false)
        }
        // Keyed on Unit, so the check runs once while this item stays composed, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            hasMore.value = viewModel.hasMore(gameType)
        }
        Timber.d("UI有更多吗 ${hasMore.value}")
        if (hasMore.value) {
            Column(
                modifier = Modifier
                    .height(196.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                CircularProgressIndicator(modifier = Modifier.size(36.dp))
            }
            // Keyed on Unit, so loadMore fires once when the spinner first shows, and again only
            // if the item leaves and re-enters composition.
            LaunchedEffect(Unit) {
                Timber.d("${gameType.name} 加载更多")
                viewModel.loadMore(gameType)
            }
        }
    }
}
