package auth.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;

import ij.r_2;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

import tokens.TokenResource;

/**
 * Decides which of two tokens to keep. It decodes the JWT payloads and compares the
 * session claims (`sid`, `org_id`); a token from another session or organization always
 * replaces the existing one. Otherwise expiry, the "oiat" header and the issued-at date decide.
 */
public final class TokenResolver {

    @NonNull
    public static final TokenResolver INSTANCE = new TokenResolver();

    private TokenResolver() {
    }

    @Nullable
    private final JWT decodeJwt(@NonNull String string) {
        JWT jwt;
        try {
            jwt = new JWT(string);
        } catch (Exception exception) {
            jwt = null;
        }
        return jwt;
    }

    @Nullable
    private final Long getIssuedAt(JWT jwt) {
        // A missing "oiat" entry gives null, which pickByIssuedAt treats as "no value".
        String string = (String) jwt.getHeader().get("oiat");
        if (string != null) {
            return r_2.t(string);
        }
        return null;
    }

    /**
     * The organization id is read from `org_id` or, if missing, from `o.id`. Tokens with equal
     * `sid` and organization id belong to the same session.
     */
    private final boolean sameSessionAndOrg(JWT existingJwt, JWT incomingJwt) {
        // A missing organization id compares as "", so null and "" count as the same organization.
        if (Objects.equals(existingJwt.getClaim("sid").asString(), incomingJwt.getClaim("sid").asString())) {
            String existingOrgId = getOrgId(existingJwt);
            String existingOrg = existingOrgId == null ? "" : existingOrgId;
            String incomingOrgId = getOrgId(incomingJwt);
            if (Objects.equals(existingOrg, incomingOrgId != null ? incomingOrgId : "")) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private final String getOrgId(JWT jwt) {
        // "o.id" is read only when "org_id" is absent. A failure while reading "o", or an id that
        // is not a string, gives null.
        String orgId = jwt.getClaim("org_id").asString();
        if (orgId == null) {
            String organizationClaimId;
            try {
                Map map = (Map) jwt.getClaim("o").asObject(Map.class);
                Object id;
                if (map != null) {
                    id = map.get("id");
                } else {
                    id = null;
                }
                organizationClaimId = id instanceof String ? (String) id : null;
            } catch (Throwable throwable) {
                organizationClaimId = null;
            }
            orgId = organizationClaimId;
        }
        return orgId;
    }

    public enum TieBreaker {
        EXISTING,
        INCOMING
    }

    /**
     * Prefers the token that is not expired when exactly one of both is expired; otherwise null.
     */
    @Nullable
    private final TokenResource pickByExpiry(DecodedToken decodedToken, DecodedToken decodedToken1, long j) {
        // A date equal to "now" already counts as past. A token with no date gets a null flag and
        // so never decides here.
        Date expiresAt = decodedToken.getJwt().getExpiresAt();
        Boolean existingExpired;
        if (expiresAt != null) {
            existingExpired = expiresAt.getTime() <= j;
        } else {
            existingExpired = null;
        }
        Date expiresAt1 = decodedToken1.getJwt().getExpiresAt();
        Boolean incomingExpired;
        if (expiresAt1 != null) {
            incomingExpired = expiresAt1.getTime() <= j;
        } else {
            incomingExpired = null;
        }
        // Example: existing past (true), incoming not (false) gives incoming. Both past, both
        // current or any null falls through to null.
        if (Objects.equals(existingExpired, Boolean.TRUE) && Objects.equals(incomingExpired, Boolean.FALSE)) {
            return decodedToken1.getResource();
        }
        if (Objects.equals(existingExpired, Boolean.FALSE) && Objects.equals(incomingExpired, Boolean.TRUE)) {
            return decodedToken.getResource();
        }
        return null;
    }

    /**
     * Prefers the token with the later "oiat" header value; a token with the value wins over one
     * without. Falls back to the issued-at comparison when neither has it or both are equal.
     */
    private final TokenResource pickByIssuedAt(DecodedToken decodedToken, DecodedToken decodedToken1, TieBreaker tieBreaker) {
        Long iat = getIssuedAt(decodedToken.getJwt());
        Long iat2 = getIssuedAt(decodedToken1.getJwt());
        // Example: oiat 100 vs 200 keeps the second token; 150 vs nothing keeps the first.
        if (iat == null && iat2 == null) {
            return pickByIssuedAtFallback(decodedToken, decodedToken1, tieBreaker);
        }
        if (iat != null && iat2 == null) {
            return decodedToken.getResource();
        }
        if (iat == null) {
            return decodedToken1.getResource();
        }
        long longValue = iat;
        if (iat2 == null) {
            throw new IllegalStateException("Required value was null.");
        }
        if (longValue > iat2.longValue()) {
            return decodedToken.getResource();
        }
        if (iat2 > iat) {
            return decodedToken1.getResource();
        }
        // Equal oiat values fall back to the issued-at dates.
        return pickByIssuedAtFallback(decodedToken, decodedToken1, tieBreaker);
    }

    private final TokenResource pickByIssuedAtFallback(DecodedToken decodedToken, DecodedToken decodedToken1, TieBreaker tieBreaker) {
        // A missing date counts as 0, so a token with a date beats one without. Example: 5000 vs
        // none keeps the token with 5000.
        Date issuedAt = decodedToken.getJwt().getIssuedAt();
        long j2 = 0L;
        long j;
        if (issuedAt != null) {
            j = issuedAt.getTime();
        } else {
            j = 0L;
        }
        Date issuedAt1 = decodedToken1.getJwt().getIssuedAt();
        if (issuedAt1 != null) {
            j2 = issuedAt1.getTime();
        }
        if (j > j2) {
            return decodedToken.getResource();
        }
        if (j2 > j) {
            return decodedToken1.getResource();
        }
        // Equal dates, including both missing, are settled only by the tie-breaker.
        return tieBreaker == TieBreaker.EXISTING ? decodedToken.getResource() : decodedToken1.getResource();
    }

    public static TokenResource resolveDefault(TokenResolver resolver, TokenResource existing, TokenResource incoming, long j, TieBreaker tieBreaker, int i, Object object) {
        // Flag bit 4 replaces j with the current time, and bit 8 replaces the tie-breaker with
        // INCOMING. Example: flags 12 applies both.
        if ((i & 4) != 0) {
            j = System.currentTimeMillis();
        }
        if ((i & 8) != 0) {
            tieBreaker = TieBreaker.INCOMING;
        }
        return resolver.resolve(existing, incoming, j, tieBreaker);
    }

    /**
     * If the session or organization changed, the incoming token always wins.
     */
    private final TokenResource resolveSameSession(DecodedToken existing, DecodedToken incoming, long now, TieBreaker tieBreaker) {
        // A different session or organization skips every date rule and always takes the incoming
        // token.
        if (!sameSessionAndOrg(existing.getJwt(), incoming.getJwt())) {
            return incoming.getResource();
        }
        // The past-date check runs first; the oiat and issued-at comparisons are used only when it
        // cannot decide.
        TokenResource byExpiry = pickByExpiry(existing, incoming, now);
        if (byExpiry == null) {
            return pickByIssuedAt(existing, incoming, tieBreaker);
        }
        return byExpiry;
    }

    /**
     * Whether the token's `sid` equals the session id and its organization id equals the given
     * one, treating a missing organization id as empty.
     */
    public final boolean matchesSession(@NonNull TokenResource token, @NonNull String sessionId, @Nullable String organizationId) {
        // A token that fails to decode or has no "sid" never matches.
        JWT jwt = decodeJwt(token.getJwt());
        Claim claim;
        String sid;
        if (jwt != null && (claim = jwt.getClaim("sid")) != null) {
            sid = claim.asString();
        } else {
            sid = null;
        }
        if (jwt != null && sid != null && Objects.equals(sid, sessionId)) {
            String orgId = getOrgId(jwt);
            // Null and "" organization ids are treated as equal on both sides.
            if (Objects.equals(orgId == null ? "" : orgId, organizationId == null ? "" : organizationId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decide which token should win.
     *
     * - If there is no existing token we always accept the incoming token.
     * - If only one of both decodes, that one wins; if neither does, the incoming token wins.
     * - Otherwise delegate to the same-session logic.
     */
    @NonNull
    public final TokenResource resolve(@Nullable TokenResource existing, @NonNull TokenResource incoming, long j, @NonNull TieBreaker tieBreaker) {
        // The order matters: a missing existing token must return before any decoding.
        if (existing == null) {
            return incoming;
        }
        JWT decodeJwt = decodeJwt(existing.getJwt());
        JWT decodeJwt2 = decodeJwt(incoming.getJwt());
        if (decodeJwt == null || decodeJwt2 == null) {
            // When only one token decodes, it wins. When neither does, the incoming token wins.
            return decodeJwt != null ? existing : incoming;
        }
        return resolveSameSession(new DecodedToken(existing, decodeJwt), new DecodedToken(incoming, decodeJwt2), j, tieBreaker);
    }

    /**
     * Pairs a resource with its already-decoded JWT so that the rules do not decode it again.
     */
    private static final class DecodedToken {

        @NonNull
        private final TokenResource resource;

        @NonNull
        private final JWT jwt;

        public DecodedToken(@NonNull TokenResource resource, @NonNull JWT jwt) {
            this.resource = resource;
            this.jwt = jwt;
        }

        @NonNull
        public final JWT getJwt() {
            return jwt;
        }

        @NonNull
        public final TokenResource getResource() {
            return resource;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DecodedToken)) {
                return false;
            }
            DecodedToken decodedToken = (DecodedToken) object;
            if (!Objects.equals(this.resource, decodedToken.resource)) {
                return false;
            }
            if (!Objects.equals(this.jwt, decodedToken.jwt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.resource.hashCode() * 31 + this.jwt.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "DecodedToken(resource=" + this.resource + ", jwt=" + this.jwt + ")";
        }

    }
}
