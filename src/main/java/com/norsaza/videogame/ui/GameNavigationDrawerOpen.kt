/*
 * Opens the navigation drawer, suspending until the drawer state's open animation finishes.
 */
package com.norsaza.videogame.ui

import androidx.compose.material3.DrawerState

private suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
