package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.DuckAccount

/**
 * Immutable screen state. The defaults describe an empty, idle profile with no error, so it can be
 * shown before any data loads.
 */
data class ProfileUIState(
    val gameMaps: Map<Long?, GameEntity> = mapOf(),
    val userInfo: DuckAccount? = null,
    val myCoupons: Int = 0,
    val myCoins: Int = 0,
    val myScore: Int? = 0,
    val signList: List<SignEntity> = listOf(),
    val signedCountThisWeek: Int = 0,
    val showSignSuccess: Boolean = false,
    val openGameCoupon: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null
)
