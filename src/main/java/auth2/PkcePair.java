/*
 * Immutable holder for a PKCE verifier and its challenge, both non-null strings. The pair is
 * stored exactly as given, so nothing here derives the challenge from the verifier or checks that
 * they match. Equality and hashing cover both fields.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

public final class PkcePair {
    private final String verifier;

    private final String challenge;

    public PkcePair(String verifier, String challenge) {
        Intrinsics.checkNotNullParameter(verifier, "verifier");
        Intrinsics.checkNotNullParameter(challenge, "challenge");
        this.verifier = verifier;
        this.challenge = challenge;
    }

    public final String getChallenge() {
        return this.challenge;
    }

    public final String getVerifier() {
        return this.verifier;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PkcePair)) {
            return false;
        }
        PkcePair pkcePair = (PkcePair) other;
        if (!Intrinsics.areEqual(this.verifier, pkcePair.verifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challenge, pkcePair.challenge)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes h(verifier)*31 + h(challenge), consistent with equals comparing both fields.
        return (this.verifier.hashCode() * 31) + this.challenge.hashCode();
    }

    @Override
    public String toString() {
        return "PkcePair(verifier=" + this.verifier + ", challenge=" + this.challenge + ")";
    }
}
