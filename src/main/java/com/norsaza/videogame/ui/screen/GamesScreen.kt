/*
 * Builds the game browsing UI in Compose. GamesScreen collects the view model's UI state and lays
 * out one vertical list: search bar, random game, recent and recommended rows, then optional error
 * and loading entries, then one section per game type. GameSystems draws such a section as a
 * clickable header above a horizontal row. RandomGame shows a 16:9 cover card, and GameList is a
 * scrollbar list that hides the keyboard while scrolling.
 */
package com.norsaza.videogame.ui.screen

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.source.remote.HOST
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.imageLoader
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.norsaza.videogame.ui.view.drawVerticalScrollbar
import java.util.Random

@Composable
fun RandomGame(actions: MainActions, game: Game?) {
    // A new Random is built on every recomposition, but only the first one is used, inside
    // remember.
    val random = Random()
    // remember sits before the null return so the slot order stays the same whether or not a game
    // is present. The colour is then kept across recompositions, for example Color(12, 200, 77,
    // 128) at half alpha.
    val randomColor = remember {
        Color(random.nextInt(256), random.nextInt(256), random.nextInt(256), 128)
    }
    // A null game draws nothing at all, not even the card.
    game?: return
    Card(Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp)) {
        // The full URL is also the disk cache key, so the same photo path reuses its cached file.
        // The placeholder and error painter share the remembered colour.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(HOST + game.photo)
                .crossfade(true)
                .diskCacheKey(HOST + game.photo)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build(),
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .clickable { onRandomGameClick(actions, game) }
                .fillMaxWidth()
                .aspectRatio(16f / 9f), // 图片宽高比
            placeholder = ColorPainter(randomColor),
            error = ColorPainter(randomColor),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun GameSystems(
    actions: MainActions,
    gameType: GameType,
    games: List<Game>,
    viewModel: SuperViewModel
) {
    // An empty list skips the whole section, header included.
    if (games.isEmpty()) return
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            gameType.name,
            Modifier.fillMaxWidth()
                .clickable { actions.gotoGameList(gameType) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        LazyRow(
            Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 8.dp)
        ) {
            // Keys are game ids, so ids must be unique within one row or the lazy list rejects the
            // duplicate key.
            items(games, key = { it.id }) { game ->
                gameSystemItem(game, actions)
            }

            // The footer always comes after the last game and gets the view model and type.
            item {
                gameSystemFooter(viewModel, gameType)
            }
        }
    }
}

@Composable
fun GameList(
    actions: MainActions,
    gameType: GameType? = null,
    games: List<Game>,
    showRank: Boolean = false,
    rankType: Int = 0,
    viewModel: SuperViewModel? = null,
    innerPadding: PaddingValues = PaddingValues(horizontal = 8.dp)
) {
    val scrollState = rememberLazyListState()
    val activity = LocalContext.current

    // The effect is composed only while a scroll is running. LaunchedEffect(Unit) therefore fires
    // once at the start of each scroll gesture, not on every frame.
    if (scrollState.isScrollInProgress) {
        // 隐藏键盘
        LaunchedEffect(Unit) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The cast needs LocalContext to be an Activity. Any other context throws here.
            val token = (activity as Activity).window?.decorView?.windowToken
            inputMethodManager.hideSoftInputFromWindow(token, 0)
        }
    }
    Surface {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .drawVerticalScrollbar(scrollState),
            state = scrollState,
            contentPadding = innerPadding
        ) {
            gameListItems(games, gameType, viewModel, showRank, rankType, actions)
        }
    }
}

@Composable
fun GamesScreen(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    viewModel: GamesViewModel,
) {
    trackScreenView("GamesScreen")
    // The State object, not its value, goes to the child items so they can read the latest value
    // themselves.
    val uiState = viewModel.uiState.collectAsState()
    val lazyListState = rememberLazyListState()

    val gamesUiState = uiState.value
    val systemMap = gamesUiState.gameMaps

    LazyColumn(
        modifier = Modifier,
        state = lazyListState
    ) {
        item {
            gamesScreenSearchBar(actions, uiState)
        }
        item {
            gamesScreenRandomGame(actions, uiState)
        }
        item {
            gamesScreenRecentGames(actions, viewModel, uiState)
        }
        item {
            gamesScreenRecommended(actions, viewModel, uiState)
        }

        // 错误状态
        if (uiState.value.error != null) {
            item { gamesScreenError(uiState, viewModel) }
        }

        // 加载状态
        if (uiState.value.loading) {
            item { gamesScreenLoading() }
        }

        // Section order follows the map's key iteration order. Keys are GameType names, so two
        // types with the same name would clash.
        val keys = systemMap.keys.toList()
        // 显示系统
        items(keys, key = { it.name }) { gameType ->
            gamesScreenMapItem(gameType, actions, systemMap, viewModel)
        }
    }
}
