/*
 * Models OAuth providers as a fixed set of known instances, plus instances built on demand for any
 * other key, and resolves them from a strategy or a provider key. Equality and hashing rest on the
 * provider data alone, so a provider built by a lookup equals any other with the same key,
 * strategy and name. A strategy is always oauth_ followed by the provider key, except when a
 * custom strategy is given directly.
 */
package clerk.oauth

/**
 * An OAuth provider: its key ("google"), its strategy ("oauth_google") and name in [providerData].
 * Known providers are written by [serialName]; others (custom ones) by their strategy.
 */
class OAuthProvider private constructor(val provider: String, val providerData: OAuthProviderData, val serialName: String?) {
    val strategy: String get() = providerData.strategy

    override fun equals(other: Any?): Boolean = other is OAuthProvider && other.providerData == providerData

    override fun hashCode(): Int = providerData.hashCode()

    override fun toString(): String = strategy

    companion object {
        /**
         * Known providers use their key as serial name, and their strategy is oauth_ plus that
         * key.
         */
        private fun known(provider: String, name: String) = OAuthProvider(provider, OAuthProviderData(provider, "oauth_$provider", name), provider)

        @JvmField val GOOGLE = known("google", "Google")
        @JvmField val APPLE = known("apple", "Apple")
        @JvmField val GITHUB = known("github", "GitHub")
        @JvmField val MICROSOFT = known("microsoft", "Microsoft")
        @JvmField val FACEBOOK = known("facebook", "Facebook")
        @JvmField val GITLAB = known("gitlab", "GitLab")
        @JvmField val LINKEDIN = known("linkedin_oidc", "LinkedIn")
        @JvmField val DISCORD = known("discord", "Discord")

        /** A provider the application set up itself, outside the known ones. */
        @JvmField val CUSTOM = OAuthProvider("custom", OAuthProviderData("custom", "oauth_custom", "Custom"), null)

        /**
         * CUSTOM is not in this list, so both lookups check it separately, after the known
         * providers.
         */
        @JvmField val ALL_PROVIDERS: List<OAuthProvider> = listOf(GOOGLE, APPLE, GITHUB, MICROSOFT, FACEBOOK, GITLAB, LINKEDIN, DISCORD)

        /** By strategy ("oauth_google"); an unknown strategy is a custom provider of that strategy. */
        fun fromStrategy(strategy: String): OAuthProvider =
            ALL_PROVIDERS.firstOrNull { it.strategy == strategy } ?: if (strategy == CUSTOM.strategy) CUSTOM else custom(strategy.removePrefix("oauth_"), strategy)

        /** By provider key ("google"). */
        fun fromProvider(provider: String): OAuthProvider =
            ALL_PROVIDERS.firstOrNull { it.provider == provider } ?: if (provider == CUSTOM.provider) CUSTOM else custom(provider, "oauth_$provider")

        /** By an "oauth_"-prefixed key, which is the provider's strategy. */
        fun fromKey(key: String): OAuthProvider = fromStrategy(key)

        /**
         * For example, fromStrategy("oauth_custom_foo") builds provider "custom_foo" named "foo",
         * and fromProvider("foo") builds strategy "oauth_foo" named "foo". Each call makes a new
         * instance, with a null serial name.
         */
        private fun custom(provider: String, strategy: String) =
            OAuthProvider(provider, OAuthProviderData(provider, strategy, provider.removePrefix("custom_")), null)
    }
}
