package sj;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Alias of kotlinx.coroutines.flow.StateFlowKt under its minified names. */
public final class O_2 {

    private O_2() {
    }

    public static <T> MutableStateFlow<T> a(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
