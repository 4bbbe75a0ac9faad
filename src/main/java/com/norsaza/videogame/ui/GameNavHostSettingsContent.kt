/*
 * Wraps the settings screen as a composable navigation destination, giving it the profile view
 * model plus the actions and layout types captured at construction.
 */
package com.norsaza.videogame.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norsaza.videogame.ui.screen.ProfileViewModel
import com.norsaza.videogame.ui.screen.SettingScreen
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

class GameNavHostSettingsContent(
    private val actions: MainActions,
    private val contentType: GameContentType,
    private val navigationType: GameNavigationType,
    private val profileViewModel: ProfileViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The profile view model is passed under the screen's vm parameter; no billing model is
        // involved, and scope and entry go unread.
        SettingScreen(
            actions = actions,
            contentType = contentType,
            navigationType = navigationType,
            vm = profileViewModel
        )
    }
}
