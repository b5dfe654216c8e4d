/*
 * Builds a cache key string from an organization's key prefix. A non-null template goes after
 * "-template-"; otherwise the organization id goes after "-organization-".
 */
package auth.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CacheKeys {

    @NonNull
    public static final String buildCacheKey(
            @NonNull Organization organization,
            @Nullable String template
    ) {
        if (template != null) {
            String cacheKey = organization.getKeyPrefix() + "-template-" + template;
            if (cacheKey != null) {
                return cacheKey;
            }
        }
        String keyPrefix = organization.getKeyPrefix();
        String organizationId = organization.getOrganizationId();
        // A null organization id adds nothing after the marker, so every such organization with
        // the same prefix gets the same key.
        return keyPrefix + "-organization-" + (organizationId == null ? "" : organizationId);
    }
}
