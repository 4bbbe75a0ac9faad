/*
 * Coil image-request listener that writes load outcomes into two Compose state holders: a failed
 * load sets the first to false, a successful load sets the second to true. Start and cancel events
 * change neither holder.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class TitleImageListener(
    private val isLoadedDelegate: MutableState<Boolean>,
    private val isLoadedDelegate2: MutableState<Boolean>
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
    }
    override fun onCancel(request: ImageRequest) {
    }
    override fun onError(request: ImageRequest, result: ErrorResult) {
        isLoadedDelegate.value = false
    }
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        isLoadedDelegate2.value = true
    }
}
