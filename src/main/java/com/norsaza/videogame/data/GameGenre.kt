package com.norsaza.videogame.data

import java.io.Serializable

/**
 * Kept inside Game (columns game_genre_*); not a table of its own.
 */
class GameGenre(
    var id: Long = 0,
    var name: String = "",
    var photo: String = ""
) : Serializable
