package com.norsaza.videogame.ui

/**
 * Immutable snapshot of billing screen state; every list or map starts empty and every flag starts
 * false.
 */
data class BillingUIState(
    val coinsSkus: List<Any?> = emptyList(),

    val subsSkus: List<Any?> = emptyList(),
    val isPremium: Boolean = false,

    val oneTimeInAppSkus: List<Any?> = emptyList(),
    val basePlanMap: Map<Any?, Any?> = emptyMap(),

    val buyVipList: List<Any?> = emptyList(),

    val showBuyCoinSuccess: Boolean = false,

    val showBuyVIPSuccess: Boolean = false,

    val showBuyRemoveAdSuccess: Boolean = false,
)
