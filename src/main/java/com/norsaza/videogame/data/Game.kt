package com.norsaza.videogame.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * A game as the server sends it (JSON) and as table Games keeps it. favorite, localGame,
 * lastPlayTime and romLocalPath are local only; the server never sends them.
 */
@Entity(tableName = "Games")
class Game(
    @PrimaryKey
    var id: Long = 0,
    var createTime: Date? = null,
    var updateTime: Date? = null,
    var name: String = "",
    var photo: String = "",
    var boxArt: String? = null,
    var summary: String = "",
    var size: String = "",
    var url: String? = null,
    var dataFiles: String? = null,
    var starCount: Int = 0,
    var enable: Boolean = true,
    var heat: Int = 0,
    var romLocalPath: String? = null,
    var favorite: Boolean? = null,
    var localGame: Boolean? = null,
    var lastPlayTime: Long? = null,
    var zipUrl: String? = null,
    var downloadCount: Int = 0,
    @Embedded(prefix = "game_type_")
    var gameType: GameType? = null,
    @Embedded(prefix = "game_genre_")
    var gameGenre: GameGenre? = null
) : Serializable
