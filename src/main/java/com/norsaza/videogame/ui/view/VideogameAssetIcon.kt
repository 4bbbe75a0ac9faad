/*
 * Holds a composable lambda that draws the videogame icon, tinted with the theme's onPrimary
 * color.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver means it can only be invoked from a Row-scoped slot, and the null
 * contentDescription marks it as decorative.
 */
val videogameAssetIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.VideogameAsset,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
