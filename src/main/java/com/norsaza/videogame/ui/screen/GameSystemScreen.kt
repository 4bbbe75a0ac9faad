/*
 * Shows the game systems held in the view model's state as an adaptive grid under a pinned top
 * bar. The grid's scrolling is passed to the bar through nested scroll. The grid has one cell for
 * each key of gameMaps, and tapping a cell navigates through the actions to the game list for that
 * system.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.norsaza.videogame.ui.view.GameSystemListItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameSystemScreen(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    viewModel: GamesViewModel
){
    trackScreenView("GameSystemScreen")
    // Collecting the state flow makes the screen recompose whenever uiState emits a new value, so
    // the grid follows changes to gameMaps.
    val uiState by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val gameMaps = uiState.gameMaps
    // A pinned behavior keeps the bar on screen while the grid scrolls.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val padding = Modifier.padding(horizontal = 8.dp)

    // The innerPadding from the Scaffold is used as the grid's content padding, so the first row
    // starts below the top bar. Adaptive columns are at least 144dp wide; on a 360dp screen, 8dp
    // padding on each side leaves 344dp, which gives two columns.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {},
                actions = {},
                scrollBehavior = scrollBehavior
            )
        },
        content = { innerPadding ->
            LazyVerticalGrid(
                columns = GridCells.Adaptive(144.dp),
                modifier = padding,
                contentPadding = innerPadding
            ) {
                // Game systems are shown in alphabetical order
                val keys = gameMaps.keys.sortedBy { it.name }
                // Compose requires each item key to be unique, so no two game systems may share an
                // id.
                items(
                    items = keys,
                    key = { item -> item.id }
                ) { gameType ->
                    GameSystemListItem(
                        gameType = gameType,
                        onClick = { id ->
                            actions.gotoGameList(gameType)
                        }
                    )
                }
            }
        })
}
