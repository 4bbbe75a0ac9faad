package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Page
import com.norsaza.videogame.data.Game

/**
 * UI state of the game list screen: the loaded games, the active sort filters and the last loaded page.
 */
data class GameListUIState(
    val gameList: List<Game> = listOf(),
    var sortBy: String? = null,
    var sortLetter: String? = null,
    var sortDirection: String? = null,
    var sortNumber: Int? = null,
    val gameType: GameType? = null,
    val gamePage: Page<Game>? = null,
    val loading: Boolean = false,
    val error: String? = null,
)
