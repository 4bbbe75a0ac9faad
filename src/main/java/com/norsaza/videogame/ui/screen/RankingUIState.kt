package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Game

/**
 * The top lists hold the games themselves. Each list is paired with a GameType that has only a
 * fixed name.
 */
data class RankingUIState(
    val gameMaps: Map<Long?, Game> = mapOf(),
    val topHeatsGames: List<Game> = listOf(),
    val topStarsGames: List<Game> = listOf(),
    val topDownloadGames: List<Game> = listOf(),
    val topHeatsType: GameType = GameType(name = "Top Heats"),
    val topStarsType:GameType = GameType(name = "Top Stars"),
    val topDownloadsType: GameType = GameType(name = "Top Downloads"),
    val isLoading: Boolean = false,
    val error: String? = null
)
