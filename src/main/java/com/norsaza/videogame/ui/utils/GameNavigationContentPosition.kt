/*
 * Two position values, where TOP has ordinal 0 and CENTER ordinal 1.
 */
package com.norsaza.videogame.ui.utils

enum class GameNavigationContentPosition {
    TOP,

    CENTER
}
