/*
 * Buys one more coupon for 10 coins by writing both Compose states.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState

class CouponIncrementAction(
    private val coupons: MutableState<Int>,
    private val coins: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Example: 2 coupons and 60 coins become 3 coupons and 50 coins.
        coupons.value = coupons.value + 1
        coins.value = coins.value - 10
    }
}
