/*
 * Trades one coupon back for 10 coins by writing both Compose states.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState

class CouponDecrementAction(
    private val coupons: MutableState<Int>,
    private val coins: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Example: 3 coupons and 50 coins become 2 coupons and 60 coins.
        coupons.value = coupons.value - 1
        coins.value = coins.value + 10
    }
}
