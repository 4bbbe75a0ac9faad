/*
 * Wraps one NavHostController in ready-made lambdas that move between named routes, so callers can
 * navigate without holding the controller. Each lambda captures the same controller, and
 * parameterised routes append an id as a path segment.
 */
package com.norsaza.videogame.ui

import androidx.navigation.NavHostController
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType

class MainActions(navController: NavHostController) {
    val popBackStack: () -> Unit = {
        navController.popBackStack()
    }
    val upPress: () -> Unit = {
        navController.navigateUp()
    }
    private val gotoHome: () -> Unit = {
        navController.navigate("games")
    }

    val gotoSearch: () -> Unit = {
        navController.navigate("search")
    }
    /**
     * Builds the route from the game's id, so a game with id 7 navigates to "gameDetail/7".
     */
    val gotoGameDetail: (Game) -> Unit = { game ->
        navController.navigate("gameDetail/${game.id}")
    }
    /**
     * Uses the GameType's id rather than the object itself, giving routes such as "gameList/3".
     */
    val gotoGameList: (GameType) -> Unit = { type ->
        navController.navigate("gameList/${type.id}")
    }
    val gotoAbout: () -> Unit = {
        navController.navigate("about")
    }
    val gotoDownloads: () -> Unit = {
        navController.navigate("downloads")
    }

    val gotoSettings: () -> Unit = {
        navController.navigate("settings")
    }

    val gotoBuyCoin: () -> Unit = {
        navController.navigate("buyCoins")
    }

    val gotoBuyVIP: () -> Unit = {
        navController.navigate("buyVIP")
    }


}
