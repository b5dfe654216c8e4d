/*
 * Implements the one-tap sign-in contract with Google ID credentials. signIn reads the current
 * activity and the Google One Tap client id from the shared ServerConfig. It then builds a Google
 * ID option that is not limited to previously authorized accounts, enables auto-select and carries
 * a fresh random nonce. That option goes into a credential request handed to the credential
 * provider held by PasskeyRepository, suspending on the given continuation. getIdToken turns a
 * returned credential Bundle back into an ID token, and createRequest builds the same option
 * without an activity.
 */
package clerk.oauth;

import kotlin.coroutines.Continuation;

import environment.Environment;
import environment.GoogleOneTapConfig;

import Oh.Intrinsics;

import android.app.Activity;
import android.os.Bundle;

import config.ServerConfig;

import java.util.UUID;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import credentials.AuthErrors;

import passkey.PasskeyRepository;
import androidx.credentials.GetCredentialRequest;

public final class GoogleOneTapStrategy implements OneTapStrategy {
    @Override // clerk.oauth.OneTapStrategy
    public String getIdToken(Bundle credentialData) {
        Intrinsics.h(credentialData, "credentialData");
        // createFrom parses the Bundle as Google ID token credential data; the token string is
        // read from the parsed credential.
        GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.Companion.createFrom(credentialData);
        return googleIdTokenCredential.getIdToken();
    }

    @Override // clerk.oauth.OneTapStrategy
    public Object signIn(Continuation continuation) {
        ServerConfig serverConfig = ServerConfig.INSTANCE;
        Activity activity = serverConfig.getCurrentActivity();
        // The activity is checked before the client id, so a missing activity reports
        // NoActivityException even when the id is also missing.
        if (activity == null) {
            throw new AuthErrors.NoActivityException();
        }
        Environment environment = serverConfig.getEnvironment();
        GoogleOneTapConfig googleOneTapConfig;
        String clientId;
        if (environment != null && (googleOneTapConfig = environment.getGoogleOneTapConfig()) != null) {
            clientId = googleOneTapConfig.getClientId();
        } else {
            clientId = null;
        }
        if (clientId == null) {
            throw new IllegalArgumentException("Google One Tap Client ID is not set. Please set it in your Clerk dashboard.");
        }
        // A new UUID nonce is generated on every call, so no two requests carry the same nonce.
        GetGoogleIdOption request = new GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setAutoSelectEnabled(true).setNonce(UUID.randomUUID().toString()).setServerClientId(clientId).build();
        GetCredentialRequest request2 = new GetCredentialRequest.Builder().addCredentialOption(request).build();
        return PasskeyRepository.INSTANCE.getCredentialProvider().getCredential(activity, request2, continuation);
    }

    public GetGoogleIdOption createRequest() {
        Environment environment = ServerConfig.INSTANCE.getEnvironment();
        GoogleOneTapConfig googleOneTapConfig;
        String clientId;
        if (environment != null && (googleOneTapConfig = environment.getGoogleOneTapConfig()) != null) {
            clientId = googleOneTapConfig.getClientId();
        } else {
            clientId = null;
        }
        // Same client id lookup as signIn, but with a generic message, and no activity is needed.
        if (clientId == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return new GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setAutoSelectEnabled(true).setNonce(UUID.randomUUID().toString()).setServerClientId(clientId).build();
    }
}
