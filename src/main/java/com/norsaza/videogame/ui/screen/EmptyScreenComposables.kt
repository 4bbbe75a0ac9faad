/*
 * Provides the retry label for the empty screen, reading its text from resources each time it
 * composes.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gameemu.classic.R

/**
 * The object groups the label, so callers reach it as EmptyScreenComposables.retryButtonLabel.
 */
internal object EmptyScreenComposables {
    // Content of the retry button
    internal val retryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.retry))
    }
}
