package core;

import kotlin.ResultKt;

/** Alias of kotlin.ResultKt under invented names. */
public final class Failures {

    private Failures() {
    }

    public static Object create(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
