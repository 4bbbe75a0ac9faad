// Stand-in for Google Sign-In (play-services-auth, not served here): signs in the account named by the
// system property "signin.account" ("email|displayName|id"), else reports the sign-in cancelled.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    /**
     * Requests neither id nor email, whereas the library's DEFAULT_SIGN_IN already requests the
     * user id and basic profile, so a Builder made from it starts with both flags off.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, new ArrayList<>());

    private final boolean id;
    private final boolean email;
    private final List<Scope> scopes;

    private GoogleSignInOptions(boolean id, boolean email, List<Scope> scopes) {
        this.id = id;
        this.email = email;
        this.scopes = scopes;
    }

    @Override
    public String toString() {
        return "GoogleSignInOptions{id=" + id + ", email=" + email + ", scopes=" + scopes + "}";
    }

    public static final class Builder {
        private boolean id;
        private boolean email;
        private final List<Scope> scopes = new ArrayList<>();

        public Builder(GoogleSignInOptions options) {
            id = options.id;
            email = options.email;
            scopes.addAll(options.scopes);
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(id, email, new ArrayList<>(scopes));
        }
    }
}
