/*
 * Supplies the back-arrow icon used as navigation content on the game detail screen.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * With a null contentDescription, accessibility services read no label from this icon.
 */
internal val gameDetailBackIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
}
