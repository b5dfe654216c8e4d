/*
 * Holds one token per cache key in a static concurrent map and asks TokenResolver which token
 * stays when a key is written again. put checks expiry against the current clock and keeps the
 * existing token on a tie. store checks expiry against a caller-given time, sends ties to the
 * incoming token, and reports whether the stored JWT string changed. Both writes run inside
 * ConcurrentHashMap.compute, so resolving and replacing a key's token happen as one atomic step
 * for that key.
 */
package auth.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import tokens.TokenResource;

/**
 * Process-wide token cache keyed by cache key. It also picks the token to keep as the
 * canonical one when a new token is stored for a key that already has one.
 *
 * The component is thread safe because its internal state is stored in a {@link ConcurrentHashMap}
 * and mutations are performed atomically via compute().
 */
public final class TokenCache {

    public static final TokenCache INSTANCE = new TokenCache();

    /**
     * Static rather than per instance; the constructor is private, so INSTANCE is the only handle
     * to these entries.
     */
    @NonNull
    private static final ConcurrentHashMap<String, TokenResource> cache = new ConcurrentHashMap<>();

    private TokenCache() {
    }

    public final void clear() {
        cache.clear();
    }

    @Nullable
    public final TokenResource get(@NonNull String cacheKey) {
        return cache.get(cacheKey);
    }

    /**
     * With no existing entry the incoming token is stored unchanged. Otherwise the resolver's
     * winner is stored, so a newer token can be rejected here.
     */
    public final void put(@NonNull String cacheKey, @NonNull TokenResource token) {
        cache.compute(
                cacheKey,
                (key, existing) -> keepExisting(token, key, existing)
        );
    }

    @NonNull
    public final StoreResult store(@NonNull String cacheKey, @NonNull TokenResource token, long nowMillis) {
        // A one-element array lets the compute lambda report the change flag, because captured
        // locals must be effectively final.
        boolean[] changed = new boolean[1];
        Object object = cache.compute(
                cacheKey,
                (key, existing) -> storeMerged(token, nowMillis, changed, key, existing)
        );
        // compute returns the value now mapped to the key, which is the resolver's winner.
        if (object == null) {
            throw new IllegalStateException("Required value was null.");
        }
        TokenResource canonical = (TokenResource) object;
        return new StoreResult(canonical, changed[0]);
    }

    /**
     * Bit 4 of flags discards the given time and uses the current clock. For example, flags 4 with
     * now 0 stores using System.currentTimeMillis(). Other bits and the trailing object have no
     * effect.
     */
    @NonNull
    public static StoreResult storeDefault(@NonNull TokenCache instance, @NonNull String cacheKey, @NonNull TokenResource token, long now, int flags, Object object) {
        if ((flags & 4) != 0) {
            now = System.currentTimeMillis();
        }
        return instance.store(cacheKey, token, now);
    }

    public static final class StoreResult {

        /** The token kept in the cache after the store. */
        @NonNull
        private final TokenResource canonicalToken;

        /** Whether the cached token's JWT differs from the one cached before. */
        private final boolean didChangeCanonicalToken;

        public StoreResult(@NonNull TokenResource canonicalToken, boolean didChangeCanonicalToken) {
            this.canonicalToken = canonicalToken;
            this.didChangeCanonicalToken = didChangeCanonicalToken;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof StoreResult)) {
                return false;
            }
            StoreResult storeResult = (StoreResult) object;
            if (!Objects.equals(this.canonicalToken, storeResult.canonicalToken)) {
                return false;
            }
            return this.didChangeCanonicalToken == storeResult.didChangeCanonicalToken;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal results hash alike.
            return this.canonicalToken.hashCode() * 31 + Boolean.hashCode(this.didChangeCanonicalToken);
        }

        @Override
        public String toString() {
            return "StoreResult(canonicalToken=" + this.canonicalToken + ", didChangeCanonicalToken=" + this.didChangeCanonicalToken + ")";
        }
    }

    /**
     * Flag 4 makes the resolver check expiry against the current clock; the EXISTING tie breaker
     * keeps the cached token when issue times are equal.
     */
    private static TokenResource keepExisting(@NonNull TokenResource token, String key, TokenResource existing) {
        return TokenResolver.resolveDefault(TokenResolver.INSTANCE, existing, token, 0L, TokenResolver.TieBreaker.EXISTING, 4, null);
    }

    /**
     * Flag 8 makes ties go to the incoming token, and the caller's time is used for expiry. The
     * change flag compares JWT strings rather than resources: storing a token whose JWT equals the
     * cached one yields false, and a key with no previous entry compares null against the winner's
     * JWT.
     */
    private static TokenResource storeMerged(@NonNull TokenResource token, long now, boolean[] changed, String key, TokenResource existing) {
        TokenResource merged = TokenResolver.resolveDefault(TokenResolver.INSTANCE, existing, token, now, null, 8, null);
        TokenResource oldToken = existing;
        changed[0] = !Objects.equals(oldToken != null ? oldToken.getJwt() : null, merged.getJwt());
        return merged;
    }
}
