/*
 * a() wraps an exception as a failed Result value, which v_2's e, g and h can then read back.
 */
package yh;

import kotlin.ResultKt;

/** Alias of kotlin.ResultKt under its minified names. */
public final class w_2 {

    private w_2() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
