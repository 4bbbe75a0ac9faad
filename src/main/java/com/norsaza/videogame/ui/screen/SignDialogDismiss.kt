/*
 * Wraps a dismiss callback as a function object that forwards to onDismiss.
 */
package com.norsaza.videogame.ui.screen

class SignDialogDismiss(
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
