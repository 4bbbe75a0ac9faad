/*
 * Function object that runs the supplied onAgree callback when invoked.
 */
package com.norsaza.videogame.ui.screen

class RomAgreeClick(
    private val onAgree:()->Unit
) : () -> Unit {
    override fun invoke() {
        onAgree()
    }

}
