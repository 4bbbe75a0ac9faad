package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.ui.MainActions

/*
 * The names the games screen and the game lists call, each made of the item class, section or
 * click handler that draws it.
 */

/** Home row 1: the search bar. */
@Composable
fun LazyItemScope.gamesScreenSearchBar(actions: MainActions, uiState: State<GamesUIState>) =
    SearchBarItem(actions, uiState).invoke(this)

/** Home row 2: the random game. */
@Composable
fun LazyItemScope.gamesScreenRandomGame(actions: MainActions, uiState: State<GamesUIState>) =
    RandomGameItem(actions, uiState).invoke(this)

/** Home row 3: the recently played games. */
@Composable
fun LazyItemScope.gamesScreenRecentGames(
    actions: MainActions,
    viewModel: GamesViewModel,
    uiState: State<GamesUIState>
) = RecentGamesItem(actions, viewModel, uiState).invoke(this)

/** Home row 4: the recommended (top) games. */
@Composable
fun LazyItemScope.gamesScreenRecommended(
    actions: MainActions,
    viewModel: GamesViewModel,
    uiState: State<GamesUIState>
) = with(GamesScreenRecommendedSection(actions, viewModel, uiState)) { invoke() }

@Composable
fun LazyItemScope.gamesScreenError(uiState: State<GamesUIState>, viewModel: GamesViewModel) =
    GamesScreenErrorSection(uiState, viewModel).invoke(this)

/** The spinner shown while the systems load. */
@Composable
fun LazyItemScope.gamesScreenLoading() {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        CircularProgressIndicator(modifier = Modifier.size(36.dp))
    }
}

/** One game system's row of the home screen. */
@Composable
fun LazyItemScope.gamesScreenMapItem(
    gameType: GameType,
    actions: MainActions,
    systemMap: Map<GameType, List<Game>>,
    viewModel: GamesViewModel
) = with(GamesItemContent(listOf(gameType), actions, systemMap, viewModel)) { invoke(0) }

/** A game card in a system's row. */
@Composable
fun LazyItemScope.gameSystemItem(game: Game, actions: MainActions) =
    GameListItemContent(listOf(game), actions).invoke(this, 0)

/** The end of a system's row: loads the next page while there is one. */
@Composable
fun LazyItemScope.gameSystemFooter(viewModel: SuperViewModel, gameType: GameType) =
    GameSystemsItem(viewModel, gameType).invoke(this)

/** The rows of a game list, with its paging footer. */
fun LazyListScope.gameListItems(
    games: List<Game>,
    gameType: GameType?,
    viewModel: SuperViewModel?,
    showRank: Boolean,
    rankType: Int,
    actions: MainActions
) = GameListContent(games, gameType, viewModel, showRank, rankType, actions).invoke(this)

fun onRandomGameClick(actions: MainActions, game: Game) = GamesScreenRandomGameClick(game, actions).invoke()

/** Opens the game's page. */
fun GameClickHandler(actions: MainActions, game: Game): (Long) -> Unit = GameDetailClick(actions, game)

/** The ranking pages: a ranked list of one ranking, paged through the view model. */
@Composable
fun GameList(
    actions: MainActions,
    type: GameType,
    gameList: List<Game>,
    isLoaded: Boolean,
    sort: Int,
    model: SuperViewModel
) {
    if (isLoaded) {
        GameList(
            actions = actions,
            gameType = type,
            games = gameList,
            showRank = true,
            rankType = sort,
            viewModel = model
        )
    }
}
