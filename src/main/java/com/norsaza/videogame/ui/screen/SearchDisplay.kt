/*
 * Display modes that SearchUIState picks from focus, query text and results.
 */
package com.norsaza.videogame.ui.screen

enum class SearchDisplay {
    InitialResults,
    Suggestions,
    Results,
    NoResults,
}
