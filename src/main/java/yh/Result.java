package yh;

/** Alias of kotlin.Result's static (inline class) members under their minified names. */
public final class Result {

    private Result() {
    }

    public static Object b(Object value) {
        return v_2.b(value);
    }

    public static boolean g(Object result) {
        return v_2.g(result);
    }
}
