/*
 * Sets the sign-in flag to true, so any composable that reads it recomposes and shows sign-in.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState

class OpenSignInAction(
    private val openSignIn: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openSignIn.value = true
    }
}
