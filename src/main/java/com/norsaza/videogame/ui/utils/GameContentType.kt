/*
 * Enumerates two content layout choices: a single pane or two panes.
 */
package com.norsaza.videogame.ui.utils

enum class GameContentType {
    SINGLE_PANE, DUAL_PANE
}
