/*
 * Builds the rows of a lazy game list as a function applied to a LazyListScope. Each game becomes
 * one item, and clicking it navigates through the shared actions. When there are games and both a
 * type and a view model are given, a footer is appended that asks whether more pages exist and,
 * while they do, shows a spinner and requests the next page.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.view.GameListItem

import timber.log.Timber

class GameListContent(private val games: List<Game>,
                      private val gameType: GameType?,
                      private val viewModel: SuperViewModel?,
                      private val showRank: Boolean,
                      private val rankType: Int,
                      private val actions: MainActions
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Keyed by game id so item state follows its game as the list grows; ids must be unique or
        // Compose throws. Rank is index + 1, so the first game shows 1.
        lazyColumn.itemsIndexed(
                items = games,
                key = { _, item ->
                    item.id
                }
        ) { index, game ->
            GameListItem(game = game, navigateToDetail = { actions.gotoGameDetail(game) }, rank = if (showRank) index + 1 else null, rankType = rankType)
        }
        // Missing games, gameType or viewModel means no footer and no paging.
        if (games.isNotEmpty()) {
            gameType?.let { type ->
                viewModel?.apply {
                    // Footer: shows a spinner and loads the next page while more games are available
                    lazyColumn.item {
                        // Starts true so the spinner shows before hasMore answers; remember keeps
                        // the answer across recompositions of this item.
                        var hasMoreState by remember { mutableStateOf(true) }
                        // Keyed on Unit, so hasMore is queried once each time the footer enters
                        // composition.
                        LaunchedEffect(Unit) {
                            hasMoreState = viewModel.hasMore(type)
                        }
                        Timber.d("UI有更多吗 $hasMoreState")
                        if (hasMoreState) {
                            Row(modifier = Modifier.padding(4.dp).fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Center) {
                                CircularProgressIndicator(modifier = Modifier.size(36.dp))
                            }
                            // Because hasMoreState starts true, loadMore can fire before the
                            // hasMore check completes.
                            LaunchedEffect(Unit) {
                                Timber.d("${type.name} 加载更多")
                                viewModel.loadMore(type)
                            }
                        }
                    }
                }
            }
        }
    }
}
