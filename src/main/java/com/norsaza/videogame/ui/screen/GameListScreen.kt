/*
 * Shows the games of one game type, with a sort menu, a letter row and a page-number row, all
 * driven by the view model's uiState. Each recomposition reads sortBy, sortLetter, sortDirection
 * and sortNumber from that state and highlights the menu item, letter or page that matches. Every
 * user choice takes the same two steps: viewModel.setFiller records it, then
 * viewModel.loadGames(gameTypeId) fetches again, and the new state comes back through
 * collectAsState. The body stacks, top to bottom, the letter row, error, loading and empty views,
 * the weighted list and the page row.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.gameemu.classic.R

/**
 * Draws one entry of the sort dropdown and gives it a secondaryContainer background when isSelect
 * is true, so the open menu shows which sort is in effect.
 */
@Composable
fun SortItem(
    text: String,
    isSelect: Boolean = false,
    onclick: () -> Unit
) {
    // Starts from the empty Modifier, so an unselected item keeps the default menu-item look and
    // only the selected one gains a background.
    var modifier: Modifier = Modifier
    if (isSelect) {
        modifier = modifier
            .background(MaterialTheme.colorScheme.secondaryContainer)
    }
    DropdownMenuItem(
        onClick = onclick,
        modifier = modifier,
        text = {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameListScreen(
    actions: MainActions,
    gameTypeId: Long,
    viewModel: GameListViewModel = hiltViewModel()
) {
    trackScreenView("GameListScreen")
    // collectAsState subscribes to the view model's flow, so each emitted state recomposes the
    // screen; the four sort fields below are read once per composition and compared by the menu,
    // letter row and page row.
    val uiState by viewModel.uiState.collectAsState()
    val sortBy = uiState.sortBy
    val sortLetter = uiState.sortLetter
    val sortDirection = uiState.sortDirection
    val sortNumber = uiState.sortNumber

    // A pinned bar stays in place while the list scrolls; the nestedScroll connection on the
    // Scaffold passes content scrolling to the bar so it can react, for example by changing its
    // container colour.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    uiState.gameType?.name?.let {
                        // The title shows only when both gameType and its name are non-null;
                        // otherwise the title slot stays empty.
                        Text(
                            text = it,
                            maxLines = 1
                        )
                    }
                },
                navigationIcon = {
                    BackKeyAppBar(actions)
                },
                actions = {
                    Box {
                        // remember keeps the menu's open flag across recompositions; it is local
                        // to this Box, so opening the menu changes no view model state.
                        var expanded by remember {
                            mutableStateOf(false)
                        }
                        IconButton(onClick = { expanded = true }) {
                            Icon(imageVector = Icons.Default.Sort, contentDescription = null)
                        }
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false }
                        ) {
                            // Each item's onclick first closes the menu, then records the choice
                            // and reloads. Example: tapping the popular descending item calls
                            // setFiller("popular", "All", "desc"); once uiState comes back with
                            // sortBy "popular" and sortDirection "desc", the second item gets the
                            // highlight.
                            SortItem(
                                text = "${stringResource(id = R.string.sort_by_popular)} ${
                                    stringResource(
                                        id = R.string.asc
                                    )
                                }",
                                isSelect = sortBy == "popular" && sortDirection == "asc",
                                onclick = {
                                    expanded = false
                                    viewModel.setFiller("popular", "All", "asc")
                                    viewModel.loadGames(gameTypeId)
                                }
                            )
                            SortItem(
                                text = "${stringResource(id = R.string.sort_by_popular)} ${
                                    stringResource(
                                        id = R.string.desc
                                    )
                                }",
                                isSelect = sortBy == "popular" && sortDirection == "desc",
                                onclick = {
                                    expanded = false
                                    viewModel.setFiller("popular", "All", "desc")
                                    viewModel.loadGames(gameTypeId)
                                }
                            )
                            // The alphabetical items pass null where the popular items pass "All";
                            // the letter row below appears only while sortBy is "alpha".
                            SortItem(
                                text = "${stringResource(id = R.string.sort_by_alpha)} ${
                                    stringResource(
                                        id = R.string.asc
                                    )
                                }",
                                isSelect = sortBy == "alpha" && sortDirection == "asc",
                                onclick = {
                                    expanded = false
                                    viewModel.setFiller("alpha", null, "asc")
                                    viewModel.loadGames(gameTypeId)
                                }
                            )
                            SortItem(
                                text = "${stringResource(id = R.string.sort_by_alpha)} ${
                                    stringResource(
                                        id = R.string.desc
                                    )
                                }",
                                isSelect = sortBy == "alpha" && sortDirection == "desc",
                                onclick = {
                                    expanded = false
                                    viewModel.setFiller("alpha", null, "desc")
                                    viewModel.loadGames(gameTypeId)
                                }
                            )
                        }
                    }

                    IconButton(onClick = {
                        actions.gotoDownloads()
                    }
                    ) {
                        Icon(
                            imageVector = Icons.Default.Download,
                            contentDescription = null
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        }) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
        ) {
            // AnimatedVisibility slides the letter row in when an alphabetical sort is chosen and
            // out again when a popular sort replaces it.
            AnimatedVisibility(visible = sortBy == "alpha") {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .horizontalScroll(rememberScrollState())) {
                    // Each entry is shown as text and compared with sortLetter, so exactly the
                    // entry equal to the current letter is drawn highlighted.
                    alphaList.forEach {
                        var modifier: Modifier = Modifier
                        if (sortLetter == it) {
                            // The background is applied before clip and carries its own
                            // CircleShape, so the highlight is drawn as a circle behind the
                            // letter.
                            modifier = modifier.background(MaterialTheme.colorScheme.secondaryContainer, shape = CircleShape)
                        }
                        Text(
                            text = it,
                            modifier = modifier
                                .clip(CircleShape)
                                .clickable {
                                    // Only the letter is passed by name; every other parameter
                                    // takes setFiller's default value.
                                    viewModel.setFiller(sortLetter = it)
                                    viewModel.loadGames(gameTypeId)
                                }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
            // The error, loading and empty checks are separate ifs, not alternatives: with an
            // error and an empty list, for example, ErrorScreen and EmptyScreen both render above
            // the list.
            if (uiState.error != null) {
                // Retry calls setIsLoading before loadGames, the same order the other reloads
                // skip.
                ErrorScreen(
                    error = uiState.error!!,
                    onRetry = {
                        viewModel.setIsLoading()
                        viewModel.loadGames(gameTypeId)
                    }
                )
            }
            // The spinner sits in its own full-size, horizontally centred column inside the body
            // column, placed above the list.
            if (uiState.loading) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(36.dp))
                }
            }
            // The empty view is shown in addition to GameList, which is still composed below with
            // the empty list.
            if (uiState.gameList.isEmpty()) {
                Box(contentAlignment = Alignment.TopStart) {
                    EmptyScreen()
                }
            }
            // weight(1f) gives the list whatever height is left in the column, so the page row
            // below stays at the bottom instead of being pushed off screen.
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.weight(1f)) {
                GameList(
                    actions = actions,
                    gameType = uiState.gameType,
                    games = uiState.gameList,
                    viewModel = viewModel
                )
            }
            // A plain local is enough because the flag is recomputed from uiState on every
            // composition; it stays false when gamePage is null.
            var isShow = false
            // The page row shows only when totalPages is at least 3 and sortNumber is non-null.
            // Example: totalPages 2 hides it whatever the page; totalPages 5 with sortNumber 1
            // shows the numbers 1 to 5.
            uiState.gamePage?.let { gamePage ->
                if (gamePage.totalPages!! < 3 || sortNumber == null) {
                    isShow = false
                } else {
                    isShow = true
                }
            }
            AnimatedVisibility(visible = isShow) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .horizontalScroll(rememberScrollState())) {
                    // Numbers run from 1 to totalPages inclusive, one clickable label per page.
                    for (i in 1..uiState.gamePage!!.totalPages!!) {
                        var modifier: Modifier = Modifier
                        if (sortNumber != null && i == sortNumber) {
                            // Pages use tertiaryContainer for the highlight, which sets them apart
                            // from the letters' secondaryContainer.
                            modifier = modifier.background(MaterialTheme.colorScheme.tertiaryContainer, shape = CircleShape)
                        }
                        Text(
                            text = i.toString(),
                            modifier = modifier
                                .clip(CircleShape)
                                .clickable {
                                    // Only the page number is passed by name; the other parameters
                                    // take setFiller's defaults before the reload.
                                    viewModel.setFiller(sortNumber = i)
                                    viewModel.loadGames(gameTypeId)
                                }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}
