package tuples;

import kotlin.Pair;

/** Alias of kotlin.TuplesKt under invented names. */
public final class Pairs {

    private Pairs() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return core.Pairs.of(first, second);
    }
}
