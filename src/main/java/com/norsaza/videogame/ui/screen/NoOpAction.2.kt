package com.norsaza.videogame.ui.screen

/**
 * A shared do-nothing callback for slots that require a lambda.
 */
private object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
