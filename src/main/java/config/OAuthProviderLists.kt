package config

import environment.AuthSettings
import clerk.oauth.OAuthProvider

/** The OAuth providers a sign-in can offer. */
object OAuthProviderLists {
    /** The enabled social providers, in the environment's order. */
    @JvmStatic
    fun enabled(social: Map<String, AuthSettings.SocialConfig>): List<OAuthProvider> =
        social.values.filter { it.enabled }.map { OAuthProvider.fromStrategy(it.strategy) }
}
