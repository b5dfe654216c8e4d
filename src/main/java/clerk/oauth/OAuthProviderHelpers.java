/*
 * Extension-style helpers on OAuthProvider. One reads the name stored in its provider data. The
 * other resolves a display name, first from a static per-provider cache and then from
 * ServerConfig's social provider settings.
 */
package clerk.oauth;

import environment.AuthSettings;

import Oh.Intrinsics;

import config.ServerConfig;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OAuthProviderHelpers {
	private static final Map providerNameCache = new LinkedHashMap<>();

	public static final String getDataName(OAuthProvider provider) {
		Intrinsics.h(provider, "<this>");
		return provider.getProviderData().getName();
	}

	// Trimmed, non-blank name from the cache, else from the matching social provider settings
	public static final String resolveProviderName(OAuthProvider provider) {
		Intrinsics.h(provider, "<this>");
		String name = (String) providerNameCache.get(provider);
		if (name != null) {
			String trimmedName = StringsKt.trim(name).toString();
			// A cached name made only of whitespace counts as absent and falls through to the
			// settings lookup; for example "  " trims to "".
			if (trimmedName.length() <= 0) {
				trimmedName = null;
			}
			if (trimmedName != null) {
				return trimmedName;
			}
		}
		Iterator iterator = ((Iterable) ServerConfig.INSTANCE.getSocialProviders().values()).iterator();
		Object candidate;
		// Linear scan that stops at the first settings entry whose strategy equals the provider's,
		// in the iteration order of the map's values().
		do {
			if (!iterator.hasNext()) {
				candidate = null;
				break;
			}
			candidate = iterator.next();
		} while (!Intrinsics.areEqual(((AuthSettings.SocialConfig) candidate).getStrategy(), provider.getStrategy()));
		AuthSettings.SocialConfig socialConfig = (AuthSettings.SocialConfig) candidate;
		if (socialConfig != null) {
			String configName = socialConfig.getName();
			if (configName != null) {
				String trimmedConfigName = StringsKt.trim(configName).toString();
				if (trimmedConfigName != null && trimmedConfigName.length() > 0) {
					return trimmedConfigName;
				}
			}
		}
		// Reached when no entry matches, or the matching entry's name is null or blank.
		return null;
	}
}
