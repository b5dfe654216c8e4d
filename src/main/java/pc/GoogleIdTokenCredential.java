package pc;

import android.os.Bundle;

/** Alias of com.google.android.libraries.identity.googleid.GoogleIdTokenCredential ({@code m} = Companion, {@code c} = getIdToken). */
public final class GoogleIdTokenCredential {
    public static final Companion m = new Companion();

    private final com.google.android.libraries.identity.googleid.GoogleIdTokenCredential credential;

    private GoogleIdTokenCredential(com.google.android.libraries.identity.googleid.GoogleIdTokenCredential credential) {
        this.credential = credential;
    }

    public String c() {
        return credential.getIdToken();
    }

    public static final class Companion {
        public GoogleIdTokenCredential createFrom(Bundle data) {
            return new GoogleIdTokenCredential(com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.Companion.createFrom(data));
        }
    }
}
