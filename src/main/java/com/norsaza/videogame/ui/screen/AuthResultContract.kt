/*
 * Wraps the Google Sign-In flow as an Activity Result contract. createIntent builds the sign-in
 * intent from googleSignInClient(context), and parseResult turns the returned intent into a Task
 * for the signed-in account. Any result code other than RESULT_OK yields null. Callers must
 * therefore treat null as the flow ending without success, and otherwise read the Task's outcome.
 */
package com.norsaza.videogame.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

class AuthResultContract : ActivityResultContract<Void?, Task<GoogleSignInAccount>?>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        return googleSignInClient(context).signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount>? {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                GoogleSignIn.getSignedInAccountFromIntent(intent)
            }

            else -> {
                null
            }
        }
    }
}
