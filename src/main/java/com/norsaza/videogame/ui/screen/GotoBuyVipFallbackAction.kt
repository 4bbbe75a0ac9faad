/*
 * Does the same as GotoBuyVipAction: it calls MainActions.gotoBuyVIP with no extra handling.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.ui.MainActions

class GotoBuyVipFallbackAction(
    private val actions: MainActions,
) : () -> Unit {
    override fun invoke() {
        actions.gotoBuyVIP()
    }
}
