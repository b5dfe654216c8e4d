package core;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Alias of kotlin.TuplesKt under invented names. */
public final class Pairs {

    private Pairs() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
