package com.norsaza.videogame.ui.utils

import android.graphics.Rect
import androidx.window.layout.FoldingFeature

/**
 * Model for the possible state of a foldable device.
 */
sealed interface DevicePosture {
    object NormalPosture : DevicePosture
    /** Upright with the hinge vertically */
    data class BookPosture(val hingePosition: Rect) : DevicePosture
    /**
     * Unlike the other postures, orientation is a var, so it can change after construction.
     */
    data class Separating(val hingePosition: Rect, var orientation: FoldingFeature.Orientation) :
        DevicePosture
}
