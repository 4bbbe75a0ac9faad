/*
 * Function object that runs the supplied onAgreeNotShow callback when invoked.
 */
package com.norsaza.videogame.ui.screen

class AgreeNotShowClick(
    private val onAgreeNotShow:()->Unit
) : () -> Unit {
    override fun invoke() {
        onAgreeNotShow()
    }

}
