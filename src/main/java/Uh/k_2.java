/*
 * Static forwards to Kotlin's range helpers, for clamping floats and ints and for building a
 * half-open int range.
 */
package Uh;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Alias of kotlin.ranges.RangesKt under its minified names. */
public final class k_2 {

    private k_2() {
    }

    public static float e(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static int f(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float j(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static int k(int value, int maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    /**
     * coerceIn throws IllegalArgumentException when minimum exceeds maximum; for example, o(5f,
     * 0f, 1f) returns 1f.
     */
    public static float o(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int p(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /**
     * The range excludes endExclusive: x(0, 3) covers 0, 1 and 2, and x(3, 3) is empty.
     */
    public static IntRange x(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }
}
