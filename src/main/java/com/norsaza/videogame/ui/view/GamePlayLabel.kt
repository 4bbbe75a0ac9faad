/*
 * Holds a reusable composable lambda that shows the game_play string resource as bodyMedium text.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gameemu.classic.R

/**
 * The lambda takes no parameters, so callers can only place it; the 16 dp horizontal padding is
 * fixed on both sides.
 */
val gamePlayLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.game_play),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.bodyMedium
    )
}
