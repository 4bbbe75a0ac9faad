/*
 * Thin composable wrappers, one per route: most build a GameNavHost…Content object and invoke it
 * with the route's animation scope and back-stack entry, while buyVipDestination and
 * gameDetailDestination draw their screen directly. routeEntry reads that entry from
 * LocalViewModelStoreOwner, so every wrapper that calls it must run inside a NavHost destination;
 * anywhere else the cast throws ClassCastException.
 */
package com.norsaza.videogame.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.norsaza.videogame.ui.screen.BuyVIPScreen
import com.norsaza.videogame.ui.screen.GameDetailScreen
import com.norsaza.videogame.ui.screen.ProfileViewModel
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType

/*
 * Destinations of GameNavHost for the game page, profile, settings, shop and about routes. They are
 * called inside the routes' composable blocks, whose AnimatedContentScope is their receiver; the
 * route's back-stack entry is the view-model store owner NavHost provides there.
 */

@Composable
private fun routeEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * The content object is built again on every recomposition; it keeps no state of its own between
 * calls, only the view models passed through.
 */
@Composable
fun AnimatedContentScope.profileDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    profileViewModel: ProfileViewModel,
    billingViewModel: BillingViewModel
) = GameNavHostProfileContent(actions, contentType, navigationType, profileViewModel, billingViewModel)
    .invoke(this, routeEntry())

/**
 * Same pattern as profileDestination, without the billing view model.
 */
@Composable
fun AnimatedContentScope.settingsDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    profileViewModel: ProfileViewModel
) = GameNavHostSettingsContent(actions, contentType, navigationType, profileViewModel).invoke(this, routeEntry())

@Composable
fun AnimatedContentScope.buyCoinsDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    profileViewModel: ProfileViewModel,
    billingViewModel: BillingViewModel
) = GameNavHostBuyCoinsContent(actions, contentType, navigationType, profileViewModel, billingViewModel)
    .invoke(this, routeEntry())

/**
 * Has no AnimatedContentScope receiver and never reads the back-stack entry, so it can be called
 * outside a route's composable block.
 */
@Composable
fun buyVipDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    profileViewModel: ProfileViewModel,
    billingViewModel: BillingViewModel
) = BuyVIPScreen(
    actions = actions,
    contentType = contentType,
    navigationType = navigationType,
    profileViewModel = profileViewModel,
    billingViewModel = billingViewModel
)

/**
 * Needs neither view model, only the actions and the layout types.
 */
@Composable
fun AnimatedContentScope.aboutDestination(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType
) = GameNavHostAboutContent(actions, contentType, navigationType).invoke(this, routeEntry())

/**
 * The route must put gameId in the entry's arguments: null arguments throw at the !!, and a
 * missing key reads as 0 through Bundle.getLong, which then loads game 0.
 */
@Composable
fun gameDetailDestination(actions: MainActions) =
    GameDetailScreen(actions, routeEntry().arguments!!.getLong("gameId"))
