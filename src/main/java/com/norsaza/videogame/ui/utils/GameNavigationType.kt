/*
 * Three navigation styles, ordered by ordinal: bottom bar, rail, then permanent drawer.
 */
package com.norsaza.videogame.ui.utils

enum class GameNavigationType {
    BOTTOM_NAVIGATION, NAVIGATION_RAIL, PERMANENT_NAVIGATION_DRAWER
}
