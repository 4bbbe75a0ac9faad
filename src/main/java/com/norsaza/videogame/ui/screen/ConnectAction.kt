/*
 * Wraps the onConnect callback as a no-argument function; invoking it runs the callback.
 */
package com.norsaza.videogame.ui.screen

import kotlin.jvm.functions.Function0

class ConnectAction(
    val onConnect: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        connect()
    }

    fun connect() {
        onConnect.invoke()
    }
}
