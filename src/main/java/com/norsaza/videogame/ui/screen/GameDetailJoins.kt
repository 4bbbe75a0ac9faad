package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norsaza.videogame.data.Game

// The download button's label, as DownloadGameButtonContent draws it.
@Composable
fun RowScope.downloadGameButtonContent(game: Game) = with(DownloadGameButtonContent(game)) { invoke() }
