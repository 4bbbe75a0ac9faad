/*
 * Asks the profile view model to show the exchange UI; ExchangeCouponAction later calls
 * hideExchange.
 */
package com.norsaza.videogame.ui.screen

class ShowExchangeAction(
    private val vm: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.showExchange()
    }
}
