// Calls androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda with an explicit composer.
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

final class RememberLambda {
    private RememberLambda() {
    }

    static ComposableLambda call(int key, boolean tracked, Object block, Composer composer, int changed) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
