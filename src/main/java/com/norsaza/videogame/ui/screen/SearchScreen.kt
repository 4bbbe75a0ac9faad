/*
 * Draws the search page from SearchViewModel's state flow; the view model comes from Hilt unless
 * one is passed in. The top bar holds the back key and a rounded text field that takes focus once
 * after first composition. Edits, focus changes and the keyboard's search key are forwarded to the
 * view model, whose new state comes back through the flow and recomposes the body. The body checks
 * the searching flag first and then searchDisplay to choose between a spinner, the empty screen,
 * the result list or a blank box.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.gameemu.classic.R

/**
 * The search screen: a query field under a back key, and below it what [SearchUIState.searchDisplay]
 * says: nothing before a query, the matching games, or the empty placeholder.
 */
@Composable
fun SearchScreen(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    viewModel: SearchViewModel = hiltViewModel()
) {
    trackScreenView("SearchScreen")
    val uiState by viewModel.uiState.collectAsState()
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // The field takes the focus when the screen opens, so the keyboard is up at once.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once, after the first composition has attached the requester
        // to the field.
        focusRequester.requestFocus()
    }
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(end = 16.dp, top = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackKeyAppBar(actions)
                // weight(1f) gives the field the row's width left after the back key; the
                // requester is chained on this modifier, which the field extends with its focus
                // listener.
                SearchField(
                    uiState = uiState,
                    viewModel = viewModel,
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester)
                )
            }
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // searching is tested first, so while a search runs the spinner replaces any earlier
            // results or placeholder, even if searchDisplay still says Results.
            when {
                uiState.searching -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(36.dp))
                }

                uiState.searchDisplay == SearchDisplay.NoResults -> EmptyScreen()
                // The list is fed searchResults, which the view model replaces on each finished
                // search.
                uiState.searchDisplay == SearchDisplay.Results -> GameList(
                    actions = actions,
                    games = uiState.searchResults
                )

                else -> Box(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun SearchField(uiState: SearchUIState, viewModel: SearchViewModel, modifier: Modifier) {
    // The field holds the whole TextFieldValue, so cursor and selection survive; every edit,
    // including cursor moves, goes to onQueryChange, and focus changes go to onFocusChange.
    // Transparent indicator colours remove the underline so only the circular shape shows.
    // ImeAction.Search puts a search key on the keyboard, which calls search() without the typing
    // delay.
    TextField(
        value = uiState.query,
        onValueChange = { viewModel.onQueryChange(it) },
        modifier = modifier.onFocusChanged { viewModel.onFocusChange(it.isFocused) },
        placeholder = { Text(stringResource(R.string.search_games), maxLines = 1) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Rounded.Search,
                contentDescription = stringResource(R.string.search),
                tint = MaterialTheme.colorScheme.outline
            )
        },
        singleLine = true,
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { viewModel.search() })
    )
}
