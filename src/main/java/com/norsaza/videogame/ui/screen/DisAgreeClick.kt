/*
 * Function object that runs the supplied onDisAgree callback when invoked.
 */
package com.norsaza.videogame.ui.screen

class DisAgreeClick(
    private val onDisAgree: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDisAgree()
    }

}
