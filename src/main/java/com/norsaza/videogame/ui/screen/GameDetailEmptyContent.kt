/*
 * Provides a composable that draws nothing, for blank detail-screen slots.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.Composable

internal val gameDetailEmptyContent: @Composable () -> Unit = {}
