/*
 * Wraps the onServer callback as a no-argument function; invoking it, or startServer, runs it.
 */
package com.norsaza.videogame.ui.screen

import kotlin.jvm.functions.Function0

class ServerAction(
    val onServer: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        startServer()
    }

    fun startServer() {
        onServer.invoke()
    }
}
