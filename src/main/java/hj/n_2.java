package hj;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.List;

/** Alias of kotlin.sequences.SequencesKt under its minified names. */
public final class n_2 {

    private n_2() {
    }

    public static Sequence C(Sequence sequence, Function1 predicate) {
        return SequencesKt.filter(sequence, predicate);
    }

    public static Sequence H(Sequence sequence, Function1 transform) {
        return SequencesKt.flatMap(sequence, transform);
    }

    public static Sequence N(Sequence sequence, Function1 transform) {
        return SequencesKt.map(sequence, transform);
    }

    public static Sequence O(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    public static List V(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    public static Sequence x(Sequence sequence) {
        return SequencesKt.distinct(sequence);
    }
}
