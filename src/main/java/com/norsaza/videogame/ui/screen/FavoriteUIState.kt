/*
 * Holds the favorites screen state: games grouped by type, a loading flag and an optional error.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType

data class FavoriteUIState(
    val gameMaps: Map<GameType, List<Game>> = emptyMap(),
    val loading: Boolean = false,
    val error: String? = null
)
