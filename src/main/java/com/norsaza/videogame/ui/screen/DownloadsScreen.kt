/*
 * Renders the downloads list from DownloadsViewModel inside a Material 3 Scaffold with a centred
 * top app bar and a back button. The view model's uiState flow is collected as Compose state, so
 * each new DownloadsUIState recomposes the body. One pinned scroll behavior links the Scaffold's
 * nested-scroll modifier to the top bar, so the bar reacts to scrolling of the content. When
 * downloadsResults is empty, EmptyScreen is shown above the GameList, which is rendered in both
 * cases.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norsaza.videogame.R
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

/**
 * The model defaults to a Hilt-provided view model scoped to the current ViewModelStoreOwner, such
 * as the navigation back-stack entry; the modifier parameter is applied to the content Column, not
 * to the Scaffold.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DownloadsScreen(
    modifier: Modifier = Modifier,
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    model: DownloadsViewModel = hiltViewModel()
) {
    trackScreenView("DownloadsScreen")

    val uiState by model.uiState.collectAsState()
    // The same scrollBehavior instance must go to both nestedScroll and the top bar, or scroll
    // events would not reach the bar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Scaffold containing the TopBar and Main content
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        stringResource(id = R.string.downloads)
                    )
                },
                navigationIcon = { BackKeyAppBar(actions) },
                actions = {
                    Spacer(modifier = Modifier.width(24.dp))
                },
                scrollBehavior = scrollBehavior
            )
        },
    ) { innerPadding ->
        Column(
            modifier = modifier
                .background(MaterialTheme.colorScheme.inverseOnSurface)
                .padding(innerPadding)
                .fillMaxSize()
        ) {

            // With zero results, EmptyScreen is placed above the list rather than replacing it.
            if (uiState.downloadsResults.isEmpty()) Box(contentAlignment = Alignment.TopStart) {
                EmptyScreen()
            }
            Surface(tonalElevation = 1.dp) {
                GameList(
                    actions = actions,
                    games = uiState.downloadsResults
                )
            }
        }
    }
}
