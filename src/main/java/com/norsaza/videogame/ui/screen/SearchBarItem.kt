/*
 * Builds the full-width search bar at the top of the home list. The random game's name is its
 * text, and the actions supply the navigation to search and downloads.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.view.GameSearchBar

/**
 * search bar item
 */
class SearchBarItem(
    private val actions: MainActions,
    private val gamesUIState: State<GamesUIState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
        // Null when the state has no random game, and then GameSearchBar receives null as its
        // text.
        val placeHolder = gamesUIState.value.randomGame?.name
        GameSearchBar(
            modifier = modifier,
            text = placeHolder,
            gotoSearch = actions.gotoSearch,
            gotoDownload = actions.gotoDownloads,
        )
    }
}
