/*
 * Holds a reusable composable lambda that draws the Material menu icon, labelled for accessibility
 * with the navigation_drawer string resource.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gameemu.classic.R

val drawerMenuIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Menu,
        contentDescription = stringResource(R.string.navigation_drawer)
    )
}
