/*
 * Wraps the Material 3 Divider with defaults of a one-dp line in the theme's outlineVariant color,
 * passing every argument straight through.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Being composable lets the color default read the current MaterialTheme.
 */
@Composable
fun JetsnackDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
    thickness: Dp = 1.dp
) {
    Divider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}
