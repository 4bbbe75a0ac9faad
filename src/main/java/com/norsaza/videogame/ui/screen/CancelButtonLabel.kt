/*
 * Supplies the cancel label as shared button content, with its text looked up from string
 * resources.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gameemu.classic.R

/**
 * Kept as one val, so every caller shares one stable lambda.
 */
internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
}
