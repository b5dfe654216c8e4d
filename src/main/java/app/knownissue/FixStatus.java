/*
 * Four outcomes of a known-issue fix check, plus a cached Kotlin entries list.
 */
package app.knownissue;

import Fh.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FixStatus {
	Unknown,
	Fixed,
	NotApplicable,
	NotFixed;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
