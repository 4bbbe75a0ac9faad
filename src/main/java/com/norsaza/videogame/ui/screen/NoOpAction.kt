/*
 * A stateless singleton action that does nothing, for places that need a callback but no behavior.
 */
package com.norsaza.videogame.ui.screen

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
