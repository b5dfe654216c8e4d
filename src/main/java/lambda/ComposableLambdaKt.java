// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: rememberComposableLambda, typed as the composable content (Function2 of composer and flags) the screens take.
package lambda;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<Composer, Integer, Unit> rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        // The library returns a ComposableLambda, which implements Function2 among other arities,
        // so the raw cast holds. key identifies the remembered lambda at this call site, and
        // tracked and changed pass through unchanged.
        return (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
