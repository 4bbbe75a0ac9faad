package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.DownloadEvent
import com.norsaza.videogame.data.Game

/**
 * Every flag defaults to false and error to null, so a fresh state shows no dialog, spinner or
 * message.
 */
data class GameDetailUIState(
    val currentGame : Game? = null,
    val downloadEvent : DownloadEvent = DownloadEvent(null, 4),
    val downloadEvents: Map<Long, DownloadEvent> = hashMapOf(),
    val showDeleteDlg : Boolean = false,
    val showNetplayDlg : Boolean = false,
    val showDownloadRomDlg : Boolean = false,
    // The game whose download asked for the consent dialog, so only its list row shows it.
    val downloadRomDlgGameId : Long? = null,
    val loading: Boolean = false,
    val error: String? = null,
){
}
