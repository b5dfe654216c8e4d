/*
 * Plain holder pairing a deferred Kotlin Function0 applicability check with the fingerprints that
 * carry the fix; the constructor stores both as given, without null checks, and the getters return
 * the same references.
 */
package app.knownissue;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

/**
 * A known platform issue: whether it applies to this device, and the build fingerprints known to
 * carry its fix.
 */
public final class KnownIssue {
    /**
     * Never run here; each caller's invoke evaluates the check afresh, since no result is kept.
     */
    private final Function0<Boolean> applicabilityCheck;
    private final Collection<String> fixedFingerprints;

    public KnownIssue(Function0<Boolean> applicabilityCheck, Collection<String> fixedFingerprints) {
        this.applicabilityCheck = applicabilityCheck;
        this.fixedFingerprints = fixedFingerprints;
    }

    public Function0<Boolean> getApplicabilityCheck() {
        return applicabilityCheck;
    }

    public Collection<String> getFixedFingerprints() {
        return fixedFingerprints;
    }
}
