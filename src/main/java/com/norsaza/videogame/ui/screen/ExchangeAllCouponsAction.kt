/*
 * Works out how many coins the dialog has spent on coupons and passes that amount to DuckGame,
 * along with an ExchangeCouponAction to run.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState
import com.norsaza.videogame.util.DuckGame
import timber.log.Timber

class ExchangeAllCouponsAction(
    private val uiState: ProfileUIState,
    private val coins: MutableState<Int>,
    private val vm: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        // The amount is the profile's coin total minus the coins left in the dialog state; for
        // example, 100 and 70 give a delta of 30.
        val delta = uiState.myCoins - coins.value
        Timber.d("GameCouponDialog: 兑换硬币1：$delta")
        DuckGame.onExchangeCoupon(delta, ExchangeCouponAction(delta, vm))
    }
}
