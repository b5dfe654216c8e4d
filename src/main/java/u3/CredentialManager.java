package u3;

import android.content.Context;

import passkey.CredentialProvider;
import passkey.PasskeyRepository;

/** Alias of androidx.credentials.CredentialManager ({@code a} = Companion): the device's one, as the SDK reaches it. */
public final class CredentialManager {
    public static final Companion a = new Companion();

    private CredentialManager() {
    }

    public static final class Companion {
        // DefaultCredentialProvider creates the real CredentialManager from the context; a device stand-in may replace it.
        public CredentialProvider create(Context context) {
            return PasskeyRepository.INSTANCE.getCredentialProvider();
        }
    }
}
