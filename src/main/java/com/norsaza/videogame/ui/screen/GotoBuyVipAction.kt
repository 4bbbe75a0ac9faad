/*
 * Forwards the click to MainActions.gotoBuyVIP so screens can pass it as a plain callback.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.ui.MainActions

class GotoBuyVipAction(
    private val actions: MainActions,
) : () -> Unit {
    override fun invoke() {
        actions.gotoBuyVIP()
    }
}
