package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.GameType

/**
 * The top lists hold game ids looked up in gameMaps. Each list is paired with a GameType that has
 * only a fixed name.
 */
data class RankingUIState(
    val gameMaps: Map<Long?, GameEntity> = mapOf(),
    val topHeatsGames: List<Long?> = listOf(),
    val topStarsGames: List<Long?> = listOf(),
    val topDownloadGames: List<Long?> = listOf(),
    val topHeatsType: GameType = GameType(name = "Top Heats"),
    val topStarsType:GameType = GameType(name = "Top Stars"),
    val topDownloadsType: GameType = GameType(name = "Top Downloads"),
    val loading: Boolean = false,
    val error: String? = null
)
