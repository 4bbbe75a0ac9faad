/*
 * Wraps a dismiss callback as a function object that forwards each call.
 */
package com.norsaza.videogame.ui.screen

class BuyRemoveAdsDismissLambda(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
