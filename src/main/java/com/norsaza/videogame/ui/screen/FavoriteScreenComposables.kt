/*
 * Holds fixed slot contents for the favorite screen's top bar: a tab title plus blank navigation
 * and action slots.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gameemu.classic.R

internal object FavoriteScreenComposables {
    /**
     * maxLines = 1 keeps the title on one line instead of wrapping.
     */
    internal val favoriteTabTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.tab_favorite), maxLines = 1)
    }

    /**
     * Draws nothing, for a slot that takes a composable but stays blank.
     */
    internal val emptyNavigationIcon: @Composable () -> Unit = {}

    // Empty actions slot of the centered top app bar
    internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {}
}
