package core;

/** Alias of kotlin.Result's static (inline class) members under invented names. */
public final class Outcome {

    private Outcome() {
    }

    public static Object of(Object value) {
        return yh.v_2.b(value);
    }

    public static boolean isFailure(Object result) {
        return yh.v_2.g(result);
    }
}
