/*
 * Sets the sign-in flag only when no account was given; the account is fixed when the action is
 * built.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState
import com.norsaza.videogame.data.DuckAccount

class OpenSignInIfLoggedOutAction(
    private val userInfo: DuckAccount?,
    private val openSignIn: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A non-null account leaves the flag untouched, so a signed-in user never reopens sign-in
        // from here.
        if (userInfo == null) openSignIn.value = true
    }
}
