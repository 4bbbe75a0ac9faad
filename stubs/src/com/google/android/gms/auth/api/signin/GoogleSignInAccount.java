// Stand-in for Google Sign-In (play-services-auth, not served here): signs in the account named by the
// system property "signin.account" ("email|displayName|id"), else reports the sign-in cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

public class GoogleSignInAccount {
    private static final String EXTRA = "signin.account";

    private final String setting;
    private final String email;
    private final String displayName;
    private final String id;

    private GoogleSignInAccount(String setting, String email, String displayName, String id) {
        this.setting = setting;
        this.email = email;
        this.displayName = displayName;
        this.id = id;
    }

    /** The account the setting names, or null. */
    static GoogleSignInAccount configured() {
        return parse(System.getProperty("signin.account"));
    }

    static GoogleSignInAccount fromIntent(Intent intent) {
        return parse(intent.getStringExtra(EXTRA));
    }

    private static GoogleSignInAccount parse(String setting) {
        if (setting == null || setting.isEmpty()) {
            return null;
        }
        String[] parts = setting.split("\\|", -1);
        return new GoogleSignInAccount(setting, parts[0], parts.length > 1 ? parts[1] : null, parts.length > 2 ? parts[2] : null);
    }

    void writeTo(Intent intent) {
        intent.putExtra(EXTRA, setting);
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    /** The stand-in's accounts have no photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{" + email + ", " + displayName + ", " + id + "}";
    }
}
