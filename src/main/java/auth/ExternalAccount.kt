/*
 * A connected account as the server serializes it; verification is optional.
 */
package auth

import app.security.verification.Verification
import clerk.oauth.OAuthProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A connected (external) account of the user at an OAuth [provider] ("google"). */
@Serializable
data class ExternalAccount(
    val id: String,
    val provider: String,
    @SerialName("email_address") val emailAddress: String,
    val verification: Verification? = null,
)

/**
 * The provider "google" goes through OAuthRequest's prefixing and resolves as "oauth_google".
 */
fun ExternalAccount.toOAuthKey(): OAuthProvider = OAuthRequest(provider).toOAuthKey()
