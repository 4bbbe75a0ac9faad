/*
 * Awaits duckSignIn for the account, then sets openSignIn to false; an exception from duckSignIn
 * leaves the flag true.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

suspend fun signInAndClose(
    model: ProfileViewModel,
    account: GoogleSignInAccount,
    openSignIn: MutableState<Boolean>
) {
    model.duckSignIn(account)
    openSignIn.value = false
}
