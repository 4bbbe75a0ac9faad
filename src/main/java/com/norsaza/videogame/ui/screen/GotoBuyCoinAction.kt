/*
 * Forwards the click to MainActions.gotoBuyCoin so screens can pass it as a plain callback.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.ui.MainActions

class GotoBuyCoinAction(
    private val actions: MainActions,
) : () -> Unit {
    override fun invoke() {
        actions.gotoBuyCoin()
    }
}
