/*
 * DuckGame runs this callback for an exchange: it applies the delta to the view model, then hides
 * the exchange UI.
 */
package com.norsaza.videogame.ui.screen

import timber.log.Timber

class ExchangeCouponAction(
    private val delta: Int,
    private val vm: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        // 真正处理兑换逻辑
        Timber.d("GameCouponDialog: 兑换硬币3：$delta")
        // The exchange is applied first, so the view model updates before the UI closes.
        vm.exchangeCoupon(delta)
        vm.hideExchange()
    }
}
