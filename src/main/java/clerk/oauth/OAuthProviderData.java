/*
 * Immutable value holder for a provider, a strategy and a display name. Equality, hashing and
 * toString cover all three fields, while only name and strategy have getters.
 */
package clerk.oauth;

import Oh.Intrinsics;

public final class OAuthProviderData {
	private final String provider;

	private final String strategy;

	private final String name;

	public OAuthProviderData(String provider, String strategy, String name) {
		Intrinsics.h(provider, "provider");
		Intrinsics.h(strategy, "strategy");
		Intrinsics.h(name, "name");
		this.provider = provider;
		this.strategy = strategy;
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final String getStrategy() {
		return this.strategy;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OAuthProviderData)) {
			return false;
		}
		// Fields compare by value, so two instances built from equal strings are equal.
		if (!Intrinsics.areEqual(this.provider, ((OAuthProviderData) other).provider)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.strategy, ((OAuthProviderData) other).strategy)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, ((OAuthProviderData) other).name)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier combination; with field hashes 1, 2 and 3 the result is
		// (1*31+2)*31+3 = 1026, with int overflow wrapping silently.
		return (((this.provider.hashCode() * 31) + this.strategy.hashCode()) * 31) + this.name.hashCode();
	}

	@Override
	public String toString() {
		return "OAuthProviderData(provider=" + this.provider + ", strategy=" + this.strategy + ", name=" + this.name + ")";
	}
}
