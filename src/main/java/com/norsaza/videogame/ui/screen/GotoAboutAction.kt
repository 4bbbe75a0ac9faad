/*
 * Zero-argument callback that forwards to the gotoAbout action of the supplied MainActions.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.ui.MainActions

class GotoAboutAction(private val actions: MainActions) : () -> Unit {
    override fun invoke() {
        actions.gotoAbout.invoke()
    }
}
