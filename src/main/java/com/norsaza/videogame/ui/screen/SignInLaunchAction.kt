/*
 * Starts the sign-in activity through the result launcher with no input, after clearing the text
 * state.
 */
package com.norsaza.videogame.ui.screen

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class SignInLaunchAction(
    private val launcher: ManagedActivityResultLauncher<Void?, *>,
    private val text: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // The text is cleared before launching so an earlier value does not stay visible while the
        // result is pending.
        text.value = null
        launcher.launch(null)
    }
}
