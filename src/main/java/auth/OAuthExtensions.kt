/*
 * Requests for a provider's access token. The provider name is normalized to an "oauth_"-prefixed
 * key, whose strategy names the POST route, and the server's reply decodes into OAuthToken, where
 * expires_at may be absent.
 */
@file:JvmName("OAuthExtensionsKt")

package auth

import app.generictypes.ApiResult
import clerk.oauth.OAuthProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.paginated.ApiClient

/** A request for the signed-in user's OAuth token of [provider] ("google" or "oauth_google"), with the [body] the server takes. */
data class OAuthRequest(val provider: String, val body: Map<String, String?> = emptyMap())

/** An access token the provider issued for the user's connected account. */
@Serializable
data class OAuthToken(val token: String, val provider: String, @SerialName("expires_at") val expiresAt: Long? = null)

/** Asks the server for the user's access token of this provider; the provider names the route, the body goes with it. */
suspend fun OAuthRequest.requestAccessToken(): ApiResult<OAuthToken> =
    ApiClient.call("POST", "/v1/me/oauth_access_tokens/${toOAuthKey().strategy}", body, OAuthToken.serializer())

/**
 * Both spellings converge: "google" and "oauth_google" reach fromKey as the same key, so either
 * builds the same route.
 */
fun OAuthRequest.toOAuthKey(): OAuthProvider {
    // The key stays as is when it starts with "oauth_". Otherwise "oauth_" is
    // prepended, so provider "google" becomes "oauth_google".
    val key = provider.takeIf { it.startsWith("oauth_") }
    // Prefix the key when it does not already carry the prefix.
    val prefixedKey = key ?: "oauth_$provider"
    /**
     * The resulting provider's strategy is what requestAccessToken puts in the path.
     */
    return OAuthProvider.fromKey(prefixedKey)
}
