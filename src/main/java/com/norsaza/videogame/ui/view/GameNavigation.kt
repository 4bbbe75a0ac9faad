/*
 * Builds two navigation surfaces, a side rail and a bottom bar, from one shared list of top-level
 * destinations. Both take the currently selected route string and a callback. Each item compares
 * its route with the selected one to decide highlighting, and on click passes its route to the
 * callback. The rail also shows a drawer button in a header and uses a custom measure policy to
 * place the destination column below that header, either at the top or centered. Neither
 * composable holds navigation state; the caller owns the selection and decides what a click does.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Gamepad
import androidx.compose.material.icons.outlined.Leaderboard
import androidx.compose.material.icons.outlined.VideogameAsset
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.Gamepad
import androidx.compose.material.icons.rounded.Leaderboard
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PersonOutline
import androidx.compose.material.icons.rounded.VideogameAsset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

import com.norsaza.videogame.ui.utils.GameNavigationContentPosition
import com.gameemu.classic.R

/**
 * List order sets item order in both the rail and the bottom bar. Each route string is both what
 * selectedDestination is compared against and what is handed to the navigate callback, so it must
 * match the caller's routes exactly.
 */
val TOP_LEVEL_DESTINATIONS = listOf(
    GameTopLevelDestination(
        route = "games",
        selectedIcon = Icons.Rounded.Gamepad,
        unselectedIcon = Icons.Outlined.Gamepad,
        iconTextId = R.string.tab_games,
    ),
    GameTopLevelDestination(
        route = "ranking",
        selectedIcon = Icons.Rounded.Leaderboard,
        unselectedIcon = Icons.Outlined.Leaderboard,
        iconTextId = R.string.tab_ranking,
    ),
    GameTopLevelDestination(
        route = "favorite",
        selectedIcon = Icons.Rounded.Favorite,
        unselectedIcon = Icons.Rounded.FavoriteBorder,
        iconTextId = R.string.tab_favorite,
    ),
    GameTopLevelDestination(
        route = "gameSystem",
        selectedIcon = Icons.Rounded.VideogameAsset,
        unselectedIcon = Icons.Outlined.VideogameAsset,
        iconTextId = R.string.tab_system,
    ),
    GameTopLevelDestination(
        route = "profile",
        selectedIcon = Icons.Rounded.Person,
        unselectedIcon = Icons.Rounded.PersonOutline,
        iconTextId = R.string.tab_profile,
    ),
)

/**
 * A wrapper around the standard M3 NavigationRail that shows a drawer button above the
 * top level destinations.
 */
@Composable
fun GameNavigationRail(
    selectedDestination: String,
    navigationContentPosition: GameNavigationContentPosition,
    navigateToTopLevelDestination: (String) -> Unit,
    onDrawerClicked: () -> Unit = {}
) {
    // fillMaxHeight makes the measure policy's maxHeight the full rail height, which the centering
    // arithmetic below depends on.
    NavigationRail(
        modifier = Modifier.fillMaxHeight(),
        containerColor = MaterialTheme.colorScheme.inverseOnSurface
    ) {
        // Keyed on navigationContentPosition, so the policy lambda, which captures that value, is
        // rebuilt only when the position changes.
        val measurePolicy = remember(navigationContentPosition) {
            // first throws NoSuchElementException if no child carries the layoutId, so both the
            // HEADER and CONTENT columns must stay in the Layout content.
            MeasurePolicy { measurables, constraints ->
                val headerPlaceable = measurables.first { it.layoutId == LayoutType.HEADER }
                    .measure(constraints)
                // Content gets the incoming constraints shrunk by the header height, so header and
                // content together fit in the available height.
                val contentPlaceable = measurables.first { it.layoutId == LayoutType.CONTENT }
                    .measure(constraints.offset(vertical = -headerPlaceable.height))
                // The layout claims the full maximum size of its constraints rather than wrapping
                // its children.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    // Example with maxHeight 800 and header 100: a 300-high centered column gets y
                    // = (800 - 300) / 2 = 250. A 700-high centered column gets 50, which is raised
                    // to 100. Top mode starts at 0 and is likewise raised to 100.
                    headerPlaceable.placeRelative(0, 0)
                    // Content is placed at the top or centered, but never overlaps the header
                    val contentY = if (navigationContentPosition == GameNavigationContentPosition.CENTER) {
                        (constraints.maxHeight - contentPlaceable.height) / 2
                    } else {
                        0
                    }.coerceAtLeast(headerPlaceable.height)
                    // x is 0 and placeRelative mirrors it in right-to-left layouts, so the column
                    // sits at the start edge either way.
                    contentPlaceable.placeRelative(0, contentY)
                }
            }
        }
        // Children are matched to the policy by layoutId, not by their order in this content
        // block.
        Layout(
            content = {
                Column(
                    modifier = Modifier.layoutId(LayoutType.HEADER),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Always unselected, so the drawer button is never highlighted;
                    // onDrawerClicked defaults to a no-op.
                    NavigationRailItem(
                        selected = false,
                        onClick = onDrawerClicked,
                        icon = { DrawerIcon() }
                    )

                    // These spacers, plus the 4.dp spacedBy gaps around them, add height to the
                    // header, which pushes the destination column further down.
                    Spacer(modifier = Modifier.height(8.dp))

                    Spacer(modifier = Modifier.height(4.dp))
                }

                Column(
                    modifier = Modifier.layoutId(LayoutType.CONTENT),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // An item is highlighted when its route equals selectedDestination. If no
                    // route matches, no item is highlighted.
                    TOP_LEVEL_DESTINATIONS.forEach { destination ->
                        val selected = selectedDestination == destination.route
                        // Rail items show only an icon; unlike the bottom bar, no label is passed.
                        NavigationRailItem(
                            selected = selected,
                            onClick = { navigateToTopLevelDestination(destination.route) },
                            icon = {
                                DestinationIcon(
                                    selectedDestination = selectedDestination,
                                    destination = destination
                                )
                            }
                        )
                    }
                }
            },
            modifier = Modifier
                .widthIn(max = 80.dp),
            measurePolicy = measurePolicy
        )
    }
}

/**
 * Wrapper around the [NavigationBar] that shows the top level destinations of the app.
 */
@Composable
fun GameBottomNavigationBar(
    selectedDestination: String,
    navigateToTopLevelDestination: (String) -> Unit,
) {
    // Uses the same destinations and selection rule as the rail, without a drawer button or custom
    // placement.
    NavigationBar(
        modifier = Modifier.fillMaxWidth()
    ) {
        TOP_LEVEL_DESTINATIONS.forEach { destination ->
            val selected = selectedDestination == destination.route
            // onClick passes the route even when that item is already selected; the callback
            // decides whether to navigate again.
            NavigationBarItem(
                selected = selected,
                onClick = { navigateToTopLevelDestination(destination.route) },
                icon = {
                    DestinationIcon(
                        selectedDestination = selectedDestination,
                        destination = destination
                    )
                },
                label = {
                    DestinationLabel(destination = destination)
                },
            )
        }
    }
}
