package com.norsaza.videogame.data

import java.io.Serializable

/**
 * The signed-in user as the server's userinfo answers it.
 */
class DuckAccount(
    var id: Long? = null,
    var displayName: String = "",
    var email: String = "",
    var googleId: String = "",
    var photoUrl: String = "",
    var highScore: Int = 0
) : Serializable
