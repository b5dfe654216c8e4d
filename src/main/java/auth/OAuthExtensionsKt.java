package auth;

import kotlin.coroutines.Continuation;

import Oh.s_2;

import ij.r_2;

import network.paginated.AppConfig;

import clerk.oauth.OAuthProvider;

import storage.CredentialStorage;

public abstract class OAuthExtensionsKt {
    public static final Object requestAccessToken(OAuthRequest request, Continuation continuation) {
        // Only the request body and the continuation are passed on. The provider is not used here.
        return CredentialStorage.request(AppConfig.INSTANCE.getClient(), request.getBody(), null, continuation, 2, null);
    }

    public static final OAuthProvider toOAuthKey(OAuthRequest request) {
        s_2.h(request, "<this>");
        String key = request.getProvider();
        // The key stays as is when r_2.U accepts it with "oauth_". Otherwise "oauth_" is
        // prepended, so provider "google" becomes "oauth_google".
        if (!r_2.U(key, "oauth_", false, 2, null)) {
            key = null;
        }
        // Prefix the key when it does not already carry the prefix.
        String prefixedKey = key == null ? "oauth_" + request.getProvider() : key;
        return OAuthProvider.Companion.fromKey(prefixedKey);
    }

}
