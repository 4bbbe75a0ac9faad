package com.norsaza.videogame.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.norsaza.videogame.ui.screen.FavoriteScreen
import com.norsaza.videogame.ui.screen.GameListScreen
import com.norsaza.videogame.ui.screen.GameSystemScreen
import com.norsaza.videogame.ui.screen.GamesScreen
import com.norsaza.videogame.ui.screen.GamesViewModel
import com.norsaza.videogame.ui.screen.RankingScreen
import com.norsaza.videogame.ui.screen.SearchScreen
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

/*
 * Destinations of GameNavHost for the browsing routes (home, ranking, favourites, systems, game
 * list, search, downloads). They are called inside the routes' composable blocks, where the
 * route's back-stack entry is the view-model store owner NavHost provides.
 */

@Composable
private fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

@Composable
fun gamesDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    gamesViewModel: GamesViewModel
) = GamesScreen(actions, contentType, navigationType, gamesViewModel)

@Composable
fun rankingDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType
) = RankingScreen(actions = actions, contentType = contentType, navigationType = navigationType)

@Composable
fun favoriteDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType
) = FavoriteScreen(actions, contentType, navigationType)

@Composable
fun gameSystemDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    gamesViewModel: GamesViewModel
) = GameSystemScreen(actions, contentType, navigationType, gamesViewModel)

@Composable
fun AnimatedContentScope.downloadsDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType
) = GameNavHostDownloadsContent(actions, contentType, navigationType).invoke(this, currentEntry())

@Composable
fun searchDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType
) = SearchScreen(actions, contentType, navigationType)

/** The route's gameTypeId (a Long) goes to the screen; its view model reads it from the same entry. */
@Composable
fun gameListDestination(actions: MainActions) =
    GameListScreen(actions, currentEntry().arguments!!.getLong("gameTypeId"))
