package Jh;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Alias of kotlin.io.CloseableKt under its minified names. */
public final class c_2 {

    private c_2() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
