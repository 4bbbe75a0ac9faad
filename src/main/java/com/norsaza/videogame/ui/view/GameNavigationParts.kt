package com.norsaza.videogame.ui.view

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * A tab of the rail and the bottom bar: its route, its two icons and the string resource of its
 * label.
 */
data class GameTopLevelDestination(
    val route: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val iconTextId: Int
)

/** The two children of the navigation rail's layout. */
enum class LayoutType {
    HEADER, CONTENT
}

@Composable
fun DrawerIcon() {
    drawerMenuIcon()
}

@Composable
fun DestinationIcon(selectedDestination: String, destination: GameTopLevelDestination) {
    Icon(
        imageVector = if (selectedDestination == destination.route) {
            destination.selectedIcon
        } else {
            destination.unselectedIcon
        },
        contentDescription = stringResource(destination.iconTextId)
    )
}

@Composable
fun DestinationLabel(destination: GameTopLevelDestination) {
    Text(text = stringResource(destination.iconTextId), maxLines = 1)
}
