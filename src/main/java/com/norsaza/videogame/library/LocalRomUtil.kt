/*
 * Turns scanned ROM files and their metadata into local Game records, and maps system codes,
 * parent folder names and file extensions onto the app's type labels. convertGameMetadataToGame is
 * the entry point for a matched file group: it fills a Game from GameMetadata, takes the type from
 * getGameTypeBySystem, copies the group's data files and logs an analytics event. The lookup
 * functions share no state and return an empty string for anything unrecognised, so callers must
 * treat empty as unknown. romExt and isValidRomFormat decide which extensions count as ROMs.
 */
package com.norsaza.videogame.library

import androidx.documentfile.provider.DocumentFile
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.pelreno.lemuroid.lib.library.metadata.GameMetadata
import com.pelreno.lemuroid.lib.storage.BaseStorageFile
import java.util.Date
import timber.log.Timber

object LocalRomUtil {

    /**
     * Characters that cannot appear in thumbnail file names (& * / : ` < > ? backslash and |);
     * getGamePhoto turns each match into an underscore.
     */
    val THUMB_REPLACE = Regex("[&*/:`<>?\\\\|]")

    /**
     * Accumulator for a scan; each instance gets its own new empty games list, while
     * searchSingleFile has no default and must always be passed.
     */
    data class ScanRomResult(
        val games: MutableList<Game> = mutableListOf(),
        val searchSingleFile: Boolean
    )

    /**
     * A null metadata name, thumbnail or system becomes an empty string, so an unknown system
     * yields an empty type name. Only dataFiles go into files, while the primary file is kept as
     * the path URI.
     */
    fun convertGameMetadataToGame(
        gsf: MyGroupedStorageFiles,
        metadata: GameMetadata
    ): Game {
        val game = Game(
            name = metadata.name ?: "",
            coverFrontUrl = metadata.thumbnail ?: "",
            path = gsf.primaryFile.uri.toString(),
            type = GameType(typeName = getGameTypeBySystem(metadata.system ?: "")),
            isLocal = true,
            files = gsf.dataFiles.map { file ->
                BaseStorageFile(
                    file.name ?: "",
                    file.length(),
                    file.uri,
                    file.uri.path
                )
            }
        )
        // Both timestamps are set after construction, each from its own Date call.
        game.createTime = Date()
        game.updateTime = Date()
        Timber.d("扫描到一个游戏：$game")

        // Every converted game sends one analytics event carrying its name and its full toString
        // text.
        Firebase.analytics.logEvent("create_one_game") {
            param("game_name", game.name)
            param("game_detail", game.toString())
        }

        return game
    }

    // Data files first, primary file last
    fun sortedFilesForScanning(groupedStorageFile: MyGroupedStorageFiles): List<DocumentFile> {
        // sortedBy places data files with a null name ahead of the named ones.
        return groupedStorageFile.dataFiles.sortedBy { it.name } +
                listOf(groupedStorageFile.primaryFile)
    }

    /**
     * Unlike getGameTypeBySystem, system is matched case-sensitively here; an unknown system
     * leaves dirName empty, so the path goes straight to Named_Boxarts.
     */
    fun getGamePhoto(system: String, name: String): String {
        val dirName: String =
            when (system) {
                "mame2003plus" -> "MAME/"
                "gb" -> "Nintendo - Game Boy/"
                "gc" -> "Nintendo - GameCube/"
                "md" -> "Sega - Mega Drive - Genesis/"
                "ws" -> "Bandai - WonderSwan/"
                "3ds" -> "Nintendo - Nintendo 3DS/"
                "gba" -> "Nintendo - Game Boy Advance/"
                "gbc" -> "Nintendo - Game Boy Color/"
                "n64" -> "Nintendo - Nintendo 64/"
                "nds" -> "Nintendo - Nintendo DS/"
                "nes" -> "Nintendo - Nintendo Entertainment System/"
                "psp" -> "Sony - PlayStation Portable/"
                "psx" -> "Sony - PlayStation/"
                "sms" -> "Sega - Master System - Mark III/"
                "wii" -> "Nintendo - Wii/"
                "wsc" -> "Bandai - WonderSwan Color/"
                "snes" -> "Nintendo - Super Nintendo Entertainment System/"
                "fbneo" -> "MAME/"
                else -> ""
            }
        // For example, the name "A/B: C" becomes "A_B_ C" before ".png" is appended.
        val gameName = name.replace(THUMB_REPLACE, "_")
        return "https://thumbnails.libretro.com/" +
                dirName +
                "Named_Boxarts/" +
                gameName +
                ".png"
    }

    /**
     * Only the immediate parent folder's lowercased name is checked, so a file in a folder named
     * GBA gives "GBA"; a file with no parent or in an unlisted folder gives an empty string.
     */
    fun calcGameTypeByParentFile(file: DocumentFile): String {
        val typeFolderName = file.parentFile?.name?.lowercase() ?: return ""
        return when (typeFolderName) {
            "gamecube", "gc" -> "GC"
            "md" -> "MD"
            "3ds" -> "3DS"
            "gba" -> "GBA"
            "gbc" -> "GBC"
            "n64" -> "N64"
            "nds" -> "NDS"
            "neo" -> "NEO"
            "nes" -> "NES"
            "psp" -> "PSP"
            "psx" -> "PSX"
            "wii" -> "Wii"
            "mame" -> "MAME"
            "snes" -> "SNES"
            "swan" -> "SWAN"
            else -> ""
        }
    }

    /**
     * The system is lowercased first, so "SNES" and "snes" both give "SNES"; several systems share
     * one label, such as gb and gbc both giving "GBC".
     */
    fun getGameTypeBySystem(system: String): String {
        return when (system.lowercase()) {
            "mame2003plus" -> "MAME"
            "gb" -> "GBC"
            "md" -> "MD"
            "ws" -> "SWAN"
            "3ds" -> "3DS"
            "gba" -> "GBA"
            "gbc" -> "GBC"
            "n64" -> "N64"
            "nds" -> "NDS"
            "nes" -> "NES"
            "psp" -> "PSP"
            "psx" -> "PSX"
            "sms" -> "MD"
            "wsc" -> "SWAN"
            "snes" -> "SNES"
            "fbneo" -> "MAME"
            else -> ""
        }
    }

    /**
     * The whole lowercased argument is compared, so it must be the bare extension: "GBA" gives
     * "GBA" but "game.gba" gives an empty string, as does "zip", which romExt accepts.
     */
    fun getGameTypeByExtension(fileName: String): String {
        return when (fileName.lowercase()) {
            "gb" -> "GBC"
            "md" -> "MD"
            "ws" -> "SWAN"
            "3ds" -> "3DS"
            "bin" -> "PSX"
            "cue" -> "MD"
            "dol" -> "Wii"
            "elf" -> "Wii"
            "gba" -> "GBA"
            "gbc" -> "GBC"
            "gcm" -> "Wii"
            "gcz" -> "Wii"
            "gen" -> "MD"
            "iso" -> "Wii"
            "n64" -> "N64"
            "nds" -> "NDS"
            "nes" -> "NES"
            "rvz" -> "Wii"
            "sfc" -> "SNES"
            "smc" -> "SNES"
            "smd" -> "MD"
            "sms" -> "MD"
            "tgc" -> "Wii"
            "v64" -> "N64"
            "wad" -> "Wii"
            "wia" -> "Wii"
            "wsc" -> "SWAN"
            "z64" -> "N64"
            "ciso" -> "Wii"
            "json" -> "Wii"
            "wbfs" -> "Wii"
            else -> ""
        }
    }


    /**
     * All entries are lowercase, which isValidRomFormat relies on because it lowercases only its
     * argument.
     */
    val romExt = listOf(
        "zip",
        "nes",
        "smc",
        "sfc",
        "gba",
        "gbc",
        "gb",
        "smd",
        "md",
        "gen",
        "sms",
        "cue",
        "n64",
        "v64",
        "z64",
        "gcm",
        "tgc",
        "iso",
        "ciso",
        "gcz",
        "wbfs",
        "wia",
        "rvz",
        "wad",
        "dol",
        "elf",
        "json",
        "nds",
        "bin",
        "3ds"
    )

    /**
     * Expects the extension without a dot, so ".zip" or a full file name returns false.
     */
    fun isValidRomFormat(ext: String): Boolean {
        return romExt.contains(ext.lowercase())
    }
}
