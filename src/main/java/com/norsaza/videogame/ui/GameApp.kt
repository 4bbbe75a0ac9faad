/*
 * Builds the top-level Compose UI for the game app. GameApp turns the window size classes and fold
 * posture into a navigation type, a content type and a navigation content position, and passes
 * them to GameNavigationWrapper. GameNavigationWrapper owns the NavController and reports the
 * current route to GameAppContent. GameAppContent places a navigation rail or bottom bar around
 * GameNavHost, which maps every route string to its destination composable and its view models.
 * The file also defines a shared Coil image loader and a screen-view analytics hook.
 */
package com.norsaza.videogame.ui

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.norsaza.videogame.DuckAnalytics.Param
import com.norsaza.videogame.MyApp
import com.norsaza.videogame.firebaseAnalytics
import com.norsaza.videogame.ui.screen.GamesViewModel
import com.norsaza.videogame.ui.screen.ProfileViewModel
import com.norsaza.videogame.ui.utils.DevicePosture
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationContentPosition
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.norsaza.videogame.ui.view.GameBottomNavigationBar
import com.norsaza.videogame.ui.view.GameNavigationActions
import com.norsaza.videogame.ui.view.GameNavigationRail
import com.norsaza.videogame.ui.view.GameTopLevelDestination
import com.norsaza.videogame.ui.view.TOP_LEVEL_DESTINATIONS
import com.norsaza.videogame.util.DuckGame
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This top-level loader reads MyApp.instance when it is first initialised, so the application
 * instance must already be set by then. With respectCacheHeaders(false), responses are cached
 * whatever cache headers the server sends.
 */
val imageLoader = ImageLoader.Builder(MyApp.instance).components {
    // ImageDecoderDecoder relies on the platform ImageDecoder, which exists from API 28 (P). Older
    // devices fall back to GifDecoder for animated images.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        add(ImageDecoderDecoder.Factory())
    } else {
        add(GifDecoder.Factory())
    }
}.respectCacheHeaders(false)
    .crossfade(true)
    .memoryCache {
        // Without explicit limits, the memory cache is sized by Coil's defaults for this context.
        MemoryCache.Builder(MyApp.instance).build()
    }
    .diskCache {
        // Images on disk go under the app's cache directory in "image_cache", which Android may
        // clear when storage runs low.
        DiskCache.Builder()
            .directory(MyApp.instance.cacheDir.resolve("image_cache"))
            .build()
    }
    .build()

@Composable
fun GameNavigationWrapper(
    navigationType: GameNavigationType,
    contentType: GameContentType,
    navigationContentPosition: GameNavigationContentPosition,
) {
    // The drawer starts closed, and the only code here that changes it is the onDrawerClicked
    // callback below.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    val navController = rememberNavController()
    // Keying remember on navController rebuilds the actions only when a different controller
    // instance appears.
    val navigationActions = remember(navController) {
        GameNavigationActions(navController)
    }
    // Before the graph is set there is no back stack entry, so the route falls back to "games".
    // That value must match the NavHost startDestination so the first highlighted item matches the
    // first screen.
    val backstackEntry = navController.currentBackStackEntryAsState()
    val currentRoute = backstackEntry.value?.destination?.route ?: "games"

    // Both branches build the same content. The permanent-drawer branch just leaves
    // onDrawerClicked at its no-op default.
    if (navigationType == GameNavigationType.PERMANENT_NAVIGATION_DRAWER) {
        GameAppContent(
            navigationType = navigationType,
            contentType = contentType,
            navigationContentPosition = navigationContentPosition,
            navController = navController,
            selectedDestination = currentRoute,
            navigateToTopLevelDestination = navigationActions::navigateTo,
        )
    } else {
        GameAppContent(
            navigationType = navigationType,
            contentType = contentType,
            navigationContentPosition = navigationContentPosition,
            navController = navController,
            selectedDestination = currentRoute,
            navigateToTopLevelDestination = navigationActions::navigateTo,
            onDrawerClicked = {
                coroutineScope.launch {
                    // open() is a suspend call that animates the drawer, so it runs in the
                    // composition's coroutine scope, which is cancelled when this composable
                    // leaves.
                    drawerState.open()
                }
            }
        )
    }
}

/**
 * The view models are resolved here, outside the NavHost's back stack entries, so every
 * destination handed one shares the same instance instead of getting one per entry.
 */
@Composable
fun GameNavHost(
    navController: NavHostController,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    modifier: Modifier = Modifier,
    profileViewModel: ProfileViewModel = hiltViewModel(),
    billingViewModel: BillingViewModel = hiltViewModel(),
    gamesViewModel: GamesViewModel = hiltViewModel()
) {
    val mainActions = remember(navController) { MainActions(navController) }

    // This runs on every recomposition of GameNavHost, but the remembered MainActions keeps
    // DuckGame getting the same object until navController changes.
    DuckGame.setUpActions(mainActions)

    // Route strings here must match the routes in TOP_LEVEL_DESTINATIONS, or the navigation bars
    // will not show for them.
    NavHost(
        navController = navController,
        startDestination = "games",
        modifier = modifier
    ) {
        composable("games") {
            gamesDestination(mainActions, contentType, navigationType, gamesViewModel)
        }
        composable("ranking") {
            rankingDestination(mainActions, contentType, navigationType)
        }
        composable("favorite") {
            favoriteDestination(mainActions, contentType, navigationType)
        }
        composable("gameSystem") {
            gameSystemDestination(mainActions, contentType, navigationType, gamesViewModel)
        }
        composable("profile") {
            profileDestination(
                mainActions,
                contentType,
                navigationType,
                profileViewModel,
                billingViewModel
            )
        }
        composable("about") {
            aboutDestination(mainActions, contentType, navigationType)
        }

        composable("downloads") {
            downloadsDestination(mainActions, contentType, navigationType)
        }
        composable("settings") {
            settingsDestination(mainActions, contentType, navigationType, profileViewModel)
        }
        composable("buyCoins") {
            buyCoinsDestination(
                mainActions,
                contentType,
                navigationType,
                profileViewModel,
                billingViewModel
            )
        }
        composable("buyVIP") {
            buyVipDestination(mainActions, contentType, navigationType, profileViewModel, billingViewModel)
        }
        composable("search") {
            searchDestination(
                mainActions,
                contentType,
                navigationType
            )
        }
        // The {gameId} segment is declared LongType, so it is parsed as a Long. The destination
        // receives only mainActions, and the id stays in this entry's arguments.
        composable(
            "gameDetail/{gameId}",
            arguments = listOf(navArgument("gameId") { type = NavType.LongType })
        ) {
            gameDetailDestination(mainActions)
        }
        // gameTypeId is parsed as a Long, as GameListViewModel reads it.
        composable(
            "gameList/{gameTypeId}",
            arguments = listOf(navArgument("gameTypeId") {type = NavType.LongType})
        ) {
            gameListDestination(mainActions)
        }
    }
}

/**
 * Lint is suppressed because this Unit-returning composable is named in lower camel case.
 * DisposableEffect(Unit) runs once per entry into composition, so one SCREEN_VIEW is logged per
 * visit rather than per recomposition. Later changes to screenName or gameName are not re-logged.
 */
@SuppressLint("ComposableNaming")
@Composable
fun trackScreenView(screenName: String, gameName: String? = null) {
    DisposableEffect(Unit) {
        Timber.d("trackScreenView %s", "screen enter : $screenName")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // The game name parameter is added only when a non-null gameName was passed.
            gameName?.run {
                param(Param.GAME_NAME, this)
            }
            // Every screen reports the same fixed screen class.
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "GamesActivity")
        }
        // Exit is only written to the debug log; no analytics event is sent.
        onDispose {
            Timber.d("trackScreenView %s", "screen exit : $screenName")
        }
    }
}

@Composable
fun GameAppContent(
    modifier: Modifier = Modifier,
    navigationType: GameNavigationType,
    contentType: GameContentType,
    navigationContentPosition: GameNavigationContentPosition,
    navController: NavHostController,
    selectedDestination: String,
    navigateToTopLevelDestination: (GameTopLevelDestination) -> Unit,
    onDrawerClicked: () -> Unit = {}
) {
    // Observed: on the first frame there is no entry yet and selectedDestination already reads
    // "games", so only this state brings the rail and bottom bar in once the graph is set.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // The bars show only when the route exactly equals a top-level route. A detail route such as
    // "gameDetail/{gameId}" is not in the list, and neither is the null route on the first frame,
    // so both hide navigation.
    val showNav = TOP_LEVEL_DESTINATIONS.map { it.route }.contains(currentRoute)

    Row(
        modifier = modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The rail sits in the Row to the left of the content column and animates in or out as
        // showNav changes.
        AnimatedVisibility(visible = navigationType == GameNavigationType.NAVIGATION_RAIL && showNav) {
            GameNavigationRail(
                selectedDestination = selectedDestination,
                navigationContentPosition = navigationContentPosition,
                navigateToTopLevelDestination = { route -> navigateToTopLevelDestination(TOP_LEVEL_DESTINATIONS.first { it.route == route }) },
                onDrawerClicked = onDrawerClicked,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.inverseOnSurface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the NavHost all remaining height, so the bottom bar keeps its
            // natural height underneath.
            GameNavHost(
                navController = navController,
                contentType = contentType,
                navigationType = navigationType,
                modifier = Modifier.weight(1f)
            )
            // The bottom bar is used only for BOTTOM_NAVIGATION, which GameApp picks for compact
            // or unknown widths.
            AnimatedVisibility(
                visible = navigationType == GameNavigationType.BOTTOM_NAVIGATION && showNav
            ) {
                GameBottomNavigationBar(
                    selectedDestination = selectedDestination,
                    navigateToTopLevelDestination = { route -> navigateToTopLevelDestination(TOP_LEVEL_DESTINATIONS.first { it.route == route }) },
                )
            }
        }
    }
}

/**
 * Width decides layout. A phone in portrait (Compact) gets a bottom bar and a single pane. Medium
 * gets the rail, plus a dual pane when the fold posture is not normal. Expanded always gets the
 * rail and a dual pane. Height only decides where the rail content sits.
 */
@Composable
fun GameApp(
    windowSize: WindowSizeClass,
    foldingDevicePosture: DevicePosture,
) {

    /**
     * This will help us select type of navigation and content type depending on window size and
     * fold state of the device.
     */
    val navigationType: GameNavigationType
    val contentType: GameContentType

    /**
     * We are using display's folding features to map the device postures a fold is in.
     */

    when (windowSize.widthSizeClass) {
        WindowWidthSizeClass.Compact -> {
            navigationType = GameNavigationType.BOTTOM_NAVIGATION
            contentType = GameContentType.SINGLE_PANE
        }
        WindowWidthSizeClass.Medium -> {
            navigationType = GameNavigationType.NAVIGATION_RAIL
            // For example, a Medium-width foldable in any non-normal posture, such as a book
            // posture, gets DUAL_PANE.
            contentType = if (foldingDevicePosture != DevicePosture.NormalPosture) {
                GameContentType.DUAL_PANE
            } else {
                GameContentType.SINGLE_PANE
            }
        }
        WindowWidthSizeClass.Expanded -> {
            navigationType = if (foldingDevicePosture is DevicePosture.BookPosture) {
                GameNavigationType.NAVIGATION_RAIL
            } else {
                GameNavigationType.NAVIGATION_RAIL
            }
            contentType = GameContentType.DUAL_PANE
        }
        else -> {
            // Size classes not matched above are treated like Compact.
            navigationType = GameNavigationType.BOTTOM_NAVIGATION
            contentType = GameContentType.SINGLE_PANE
        }
    }

    /**
     * Content inside Navigation Rail/Drawer can also be positioned at top, bottom or center for
     * ergonomics and reachability depending upon the height of the device.
     */
    val navigationContentPosition = when (windowSize.heightSizeClass) {
        // Short windows such as landscape phones put rail content at the top. Medium and Expanded
        // heights center it, and unknown heights also use TOP.
        WindowHeightSizeClass.Compact -> {
            GameNavigationContentPosition.TOP
        }
        WindowHeightSizeClass.Medium,
        WindowHeightSizeClass.Expanded -> {
            GameNavigationContentPosition.CENTER
        }
        else -> {
            GameNavigationContentPosition.TOP
        }
    }

    // The three values are recomputed on each recomposition, so a resize or fold change flows
    // straight down to the navigation layout.
    GameNavigationWrapper(
        navigationType = navigationType,
        contentType = contentType,
        navigationContentPosition = navigationContentPosition
    )
}
