/*
 * Static helpers that treat a Kotlin Result held as a plain Object. A value counts as a failure
 * only when it is a Result.Failure, and anything else, null included, counts as success.
 */
package yh;

import kotlin.Result;

/** Alias of kotlin.Result's static (inline class) members under their minified names. */
public final class v_2 {

    public static final a_2 v = new a_2();

    private v_2() {
    }

    /**
     * A successful result is the value itself, so b() wraps nothing.
     */
    public static Object b(Object value) {
        return value;
    }

    /**
     * Gives null for every success, so a null here does not separate a success from a missing
     * value.
     */
    public static Throwable e(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static boolean g(Object result) {
        return result instanceof Result.Failure;
    }

    public static boolean h(Object result) {
        return !(result instanceof Result.Failure);
    }

    /** Result.Companion. */
    public static final class a_2 {

        private a_2() {
        }
    }
}
