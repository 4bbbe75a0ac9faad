package com.norsaza.videogame.ui.screen

/**
 * The letter strip of a game list sorted A–Z: "All" (no filter), then the first letters.
 */
val alphaList: List<String> = listOf("All") + ('A'..'Z').map { it.toString() }
