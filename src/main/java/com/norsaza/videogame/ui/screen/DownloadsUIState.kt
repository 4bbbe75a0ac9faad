/*
 * Holds the games the downloads screen displays, empty by default.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.Game

data class DownloadsUIState(
    val downloadsResults: List<Game> = emptyList()
)
