package com.norsaza.videogame.ui.utils

import androidx.window.layout.FoldingFeature

/**
 * Determines whether the given [FoldingFeature] represents a book posture of the device.
 *
 * @return `true` if [foldingFeature] is in [FoldingFeature.State.HALF_OPENED] and is
 * positioned vertically, `false` if it's horizontal, if it's [FoldingFeature.State.FLAT] or if
 * [foldingFeature] is `null`.
 */
fun isBookPosture(foldingFeature: FoldingFeature?) =
    foldingFeature?.state == FoldingFeature.State.HALF_OPENED &&
            foldingFeature.orientation == FoldingFeature.Orientation.VERTICAL

/**
 * Determines whether the given [FoldingFeature] represents a separating posture (i.e. dual pane)
 * of the device.
 *
 * @return `true` if [foldingFeature] is in [FoldingFeature.State.FLAT] and is
 * separating, `false` otherwise.
 */
fun isSeparating(foldingFeature: FoldingFeature?) =
    foldingFeature?.state == FoldingFeature.State.FLAT && foldingFeature.isSeparating
