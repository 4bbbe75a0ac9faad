/*
 * Wraps the profile screen as a composable navigation destination, supplying the profile and
 * billing view models together with the actions and layout types captured at construction.
 */
package com.norsaza.videogame.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norsaza.videogame.ui.screen.ProfileScreen
import com.norsaza.videogame.ui.screen.ProfileViewModel
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

/**
 * The view models come from the caller rather than being created here, so the screen observes
 * whichever instances are passed in.
 */
class GameNavHostProfileContent(
    private val actions: MainActions,
    private val contentType: GameContentType,
    private val navigationType: GameNavigationType,
    private val profileViewModel: ProfileViewModel,
    private val billingViewModel: BillingViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ProfileScreen(
            actions = actions,
            contentType = contentType,
            navigationType = navigationType,
            profileViewModel = profileViewModel,
            billingViewModel = billingViewModel
        )
    }

}
