// Stand-in for Google Sign-In (play-services-auth, not served here): signs in the account named by the
// system property "signin.account" ("email|displayName|id"), else reports the sign-in cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Log;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private static final String TAG = "SignInStandIn";
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Carries the configured account, if any, back to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        GoogleSignInAccount account = GoogleSignInAccount.configured();
        Log.i(TAG, "signInIntent " + options + " -> " + account);
        if (account != null) {
            account.writeTo(intent);
        }
        return intent;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.signedOut ? null : GoogleSignInAccount.configured();
        Log.i(TAG, "silentSignIn -> " + account);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Sign-in required")));
        }
        return Tasks.forResult(account);
    }

    public Task<Void> signOut() {
        Log.i(TAG, "signOut");
        GoogleSignIn.signedOut = true;
        return Tasks.forResult(null);
    }
}
