/*
 * Drives two Compose flags from a PAG animation's lifecycle. The text flag turns on three seconds
 * after the animation starts, and the close flag turns on when it ends. Cancel, repeat and update
 * events change nothing.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.libpag.PAGView
import org.libpag.PAGView.PAGViewListener

class BuyVIPSuccessListener(
    private val scope: CoroutineScope,
    private val showText: MutableState<Boolean>,
    private val canClose: MutableState<Boolean>
) : PAGViewListener {
    override fun onAnimationStart(view: PAGView) {
        // The delay runs in the caller's scope, so cancelling that scope within three seconds
        // leaves the text hidden.
        scope.launch {
            delay(3000)
            showText.value = true
        }
    }
    override fun onAnimationEnd(view: PAGView) {
        // A cancelled animation never calls this method, so closing stays disabled.
        canClose.value = true
    }

    override fun onAnimationCancel(view: PAGView) {
    }

    override fun onAnimationRepeat(view: PAGView) {
    }

    override fun onAnimationUpdate(view: PAGView) {
    }
}
