package com.norsaza.videogame

import gameserver.GameServer
import java.nio.file.Paths

/**
 * The game-server stand-in for tests, started once per JVM on a free port with the shipped
 * catalogue. Touching it sets the system property gameserver.url (which the app reads as HOST), so
 * touch it before the app's ApiServiceKt is first used.
 *
 * The running server is kept in the system properties, which every class loader shares; a class
 * loader that cannot use that instance (Robolectric loads test classes again per sandbox) starts its
 * own and points gameserver.url at it.
 */
object TestServer {
    private const val KEY = "gameserver.instance"

    val server: GameServer
    val url: String

    init {
        val running = System.getProperties()[KEY]
        server = if (running is GameServer) {
            running
        } else {
            GameServer.start(0, Paths.get("../stubs/server/catalogue.tsv")).also { System.getProperties()[KEY] = it }
        }
        url = "http://127.0.0.1:${server.port()}/"
        System.setProperty("gameserver.url", url)
    }
}
