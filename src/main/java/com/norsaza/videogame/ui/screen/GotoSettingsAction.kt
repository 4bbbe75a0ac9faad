/*
 * Forwards the click to MainActions.gotoSettings so screens can pass it as a plain callback.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.ui.MainActions

class GotoSettingsAction(
    private val actions: MainActions,
) : () -> Unit {
    override fun invoke() {
        actions.gotoSettings()
    }
}
