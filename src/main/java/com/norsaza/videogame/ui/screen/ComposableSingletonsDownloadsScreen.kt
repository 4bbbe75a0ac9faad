/*
 * Holds fixed composable lambdas for the downloads screen's top app bar: a title and an empty
 * actions slot.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gameemu.classic.R

private val downloadTitle = @Composable {
    // maxLines 1 keeps a long localized title on one line.
    Text(text = stringResource(R.string.download), maxLines = 1)
}

// Empty actions slot of the top app bar
private val emptyTopBarActions: @Composable RowScope.() -> Unit = {}
