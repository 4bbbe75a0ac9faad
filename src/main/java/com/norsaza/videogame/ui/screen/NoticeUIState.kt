/*
 * Carries the notices list for a screen, empty by default.
 */
package com.norsaza.videogame.ui.screen

data class NoticeUIState(
    var notices: List<Any> = emptyList()
)
