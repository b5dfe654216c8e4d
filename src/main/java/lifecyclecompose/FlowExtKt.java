// Stands for androidx.lifecycle.compose.FlowExtKt: collectAsStateWithLifecycle by a lifecycle owner (its overload by a Lifecycle makes a call with a null owner ambiguous).
package lifecyclecompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowExtKt {
    private FlowExtKt() {
    }

    public static <T> State<T> collectAsStateWithLifecycle(StateFlow<? extends T> flow, LifecycleOwner owner, Lifecycle.State minActiveState, CoroutineContext context, Composer composer, int changed, int defaults) {
        // Passes everything through. The State starts at the flow's current value and follows it
        // only while owner's lifecycle is at least minActiveState, collecting in context, and
        // collection stops when the lifecycle falls below it. defaults carries the library's
        // default-argument bits.
        return androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(flow, owner, minActiveState, context, composer, changed, defaults);
    }
}
