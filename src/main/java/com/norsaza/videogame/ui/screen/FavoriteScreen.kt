/*
 * Shows the user's favorite games grouped by game type. It collects FavoriteViewModel's state and
 * renders, under a pinned centered top bar, either an empty placeholder or a lazy list with one
 * GameSystems entry per type. The loading and error fields of the state are not read here.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.norsaza.videogame.R
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteScreen(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    model: FavoriteViewModel = hiltViewModel()
) {
    trackScreenView(screenName = "FavoriteScreen")

    // collectAsState recomposes this screen each time the view model emits a new FavoriteUIState.
    val uiState by model.uiState.collectAsState()
    val listState = rememberLazyListState()


    val gameMaps = uiState.gameMaps

    // The Scaffold's nestedScroll modifier passes the list's scroll events to this behavior, so
    // the app bar reacts to scrolling while staying pinned.
    val behavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(R.string.main_bottombar_favorite_text)) },
                navigationIcon = { },
                actions = { },
                scrollBehavior = behavior
            )
        },
        content = {
            (if (gameMaps.isNullOrEmpty()) {
                // A null map and an empty map both show the placeholder.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                ) {
                    EmptyScreen()
                }
            } else {
                // A list snapshot of the keys lets the lazy list address groups by index, in the
                // map's iteration order.
                val keys = gameMaps.keys.toList()
                LazyColumn(
                    state = listState,
                    contentPadding = it
                ) {
                    // Keys come from GameType ids, so each id must be unique; LazyColumn rejects
                    // duplicate keys. The games lookup cannot miss, because each key was read from
                    // the same map.
                    items(count = keys.size, key = { index ->
                        keys[index].id
                    }, itemContent = { index ->
                        val gameType = keys[index]
                        val games = gameMaps[gameType]
                        GameSystems(actions, gameType, games!!.toList(), model)
                    })
                }
            })
        },
    )

}
