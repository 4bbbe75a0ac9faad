/*
 * Has the same effect as OpenSignInAction: it sets the given flag to true.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState

class ShowSignInAction(
    private val openSign: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { openSign.value = true }
}
