/*
 * Wraps the about screen as a composable navigation destination, passing along the actions,
 * content type and navigation type fixed at construction.
 */
package com.norsaza.videogame.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norsaza.videogame.ui.screen.AboutScreen
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

class GameNavHostAboutContent(
    private val actions: MainActions,
    private val contentType: GameContentType,
    private val navigationType: GameNavigationType
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither the animation scope nor the back stack entry is read, so every visit renders
        // with the same inputs.
        AboutScreen(
            actions = actions,
            contentType = contentType,
            navigationType = navigationType
        )
    }

}
