package com.norsaza.videogame.ui.view

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

/**
 * Models the navigation actions in the app.
 */
class GameNavigationActions(val navController: NavHostController) {
    fun navigateTo(destination: GameTopLevelDestination) {
        // Navigating pops back to the start destination first, so only start plus one top-level
        // route stay stacked. Saved and restored state keeps each destination's place.
        navController.navigate(route = destination.route) {
            // Pop up to the start destination of the graph, saving the popped state
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            // Avoid multiple copies of the same destination when
            // reselecting the same item
            launchSingleTop = true
            // Restore state when reselecting a previously selected item
            restoreState = true
        }
    }
}
