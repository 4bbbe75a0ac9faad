/*
 * Logs a debug message naming the screen when its disposable effect is disposed on exit.
 */
package com.norsaza.videogame.ui

import androidx.compose.runtime.DisposableEffectResult

import timber.log.Timber

private class TrackScreenViewDisposer(private val screenName: String) : DisposableEffectResult {

    override fun dispose() {
        Timber.d("trackScreenView %s", "screen exit : $screenName")
    }
}
