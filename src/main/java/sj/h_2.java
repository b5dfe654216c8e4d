package sj;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** Alias of kotlinx.coroutines.flow.FlowKt under its minified names. */
public final class h_2 {

    private h_2() {
    }

    public static <T> StateFlow<T> c(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }
}
