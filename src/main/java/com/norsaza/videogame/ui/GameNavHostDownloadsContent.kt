/*
 * Wraps the downloads screen as a composable navigation destination that renders it with the
 * actions and layout types captured at construction.
 */
package com.norsaza.videogame.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norsaza.videogame.ui.screen.DownloadsScreen
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

class GameNavHostDownloadsContent(
    private val actions: MainActions,
    private val contentType: GameContentType,
    private val navigationType: GameNavigationType
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only the constructor fields feed the screen; the scope and back stack entry are ignored.
        DownloadsScreen(
            actions = actions,
            contentType = contentType,
            navigationType = navigationType
        )
    }

}
