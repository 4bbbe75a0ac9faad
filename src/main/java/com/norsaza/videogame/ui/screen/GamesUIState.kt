/*
 * Immutable screen snapshot holding games grouped by type, recent and top lists, an optional
 * random pick, a loading flag and an error message.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType

data class GamesUIState(
    val gameMaps: Map<GameType, List<Game>> = emptyMap(),
    val recentGames: List<Game> = emptyList(),
    val topGames: List<Game> = emptyList(),
    val randomGame: Game? = null,
    val loading: Boolean = false,
    val error: String? = null,
)
