/*
 * Immutable snapshot of the profile screen's data, with dialog flags, a loading flag and an
 * optional error message.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.DuckAccount
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.SignData

/**
 * Every field has a default, so ProfileUIState() is an empty, idle state; gameMaps allows a null
 * key.
 */
data class ProfileUIState(
    val gameMaps: Map<Long?, Game> = mapOf(),
    val userInfo: DuckAccount? = null,
    val coupons: Int = 0,
    val coins: Int = 0,
    val myScore: Int? = 0,
    val signDataList: List<SignData> = listOf(),
    val mySignCount: Int = 0,
    val showSign: Boolean = false,
    val showExchange: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null
)
