/*
 * Wraps a dismiss callback as an action object; invoking it just calls that callback.
 */
package com.norsaza.videogame.ui.screen

class DismissDialogAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
