package com.norsaza.videogame.data

/**
 * Answer of rominfo: the md5 of a game's zip.
 */
class GameMD5(
    var id: Long? = null,
    var md5: String? = null
)
