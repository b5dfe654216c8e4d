/*
 * Decides whether a KnownIssue affects this device in a fixed order: its applicability check
 * first, then a match of Build.FINGERPRINT against the issue's fixed fingerprints, and only then
 * the pluggable FixResolver. isPassing collapses the resulting FixStatus to a boolean.
 */
package app.knownissue;

import Oh.Intrinsics;

import android.os.Build;

import kotlin.NoWhenBranchMatchedException;

public final class FixChecker {
	private final FixResolver resolver;

	public FixChecker() {
		this(new DefaultFixResolver());
	}

	public FixChecker(FixResolver resolver) {
		Intrinsics.h(resolver, "resolver");
		this.resolver = resolver;
	}

	public final FixStatus checkFixStatus(KnownIssue ki) {
		Intrinsics.h(ki, "ki");
		if (!((Boolean) ki.getApplicabilityCheck().invoke()).booleanValue()) {
			return FixStatus.NotApplicable;
		}
		if (ki.getFixedFingerprints().contains(Build.FINGERPRINT)) {
			return FixStatus.Fixed;
		}
		return this.resolver.resolve(ki);
	}

	public final boolean isPassing(KnownIssue ki) {
		Intrinsics.h(ki, "ki");
		FixStatus status = checkFixStatus(ki);
		// Unknown counts as failing, exactly like NotFixed.
		switch (status) {
			case Unknown:
				return false;
			case Fixed:
			case NotApplicable:
				return true;
			case NotFixed:
				return false;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}
}
