package Qh;

import kotlin.math.MathKt;

/** Alias of kotlin.math.MathKt under its minified names. */
public final class a_2 {

    private a_2() {
    }

    public static int d(float value) {
        return MathKt.roundToInt(value);
    }
}
