package com.norsaza.videogame.library

import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.pelreno.lemuroid.lib.storage.BaseStorageFile

/**
 * The Game a ROM scan finds (LocalRomUtil names its fields this way): the cover goes to photo, the
 * ROM's URI to romLocalPath and the data files' URIs, one per line, to dataFiles.
 */
fun Game(
    name: String,
    coverFrontUrl: String,
    path: String,
    type: GameType,
    isLocal: Boolean,
    files: List<BaseStorageFile>,
): Game = Game(
    name = name,
    photo = coverFrontUrl,
    romLocalPath = path,
    gameType = type,
    localGame = isLocal,
    dataFiles = files.joinToString("\n") { it.uri.toString() }.ifEmpty { null },
)

/** The game type a ROM scan finds, by name. */
fun GameType(typeName: String): GameType = GameType(name = typeName)
