/*
 * Wraps the buy-coins screen as a composable navigation destination, handing it the profile and
 * billing view models along with the actions and layout types given at construction.
 */
package com.norsaza.videogame.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norsaza.videogame.ui.screen.BuyCoinsScreen
import com.norsaza.videogame.ui.screen.ProfileViewModel
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

class GameNavHostBuyCoinsContent(
    private val actions: MainActions,
    private val contentType: GameContentType,
    private val navigationType: GameNavigationType,
    private val profileViewModel: ProfileViewModel,
    private val billingViewModel: BillingViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The profile view model goes in as the screen's viewModel parameter; scope and entry are
        // not read, so no navigation arguments reach the screen.
        BuyCoinsScreen(
            actions = actions,
            contentType = contentType,
            navigationType = navigationType,
            viewModel = profileViewModel,
            billingViewModel = billingViewModel,
        )
    }
}
