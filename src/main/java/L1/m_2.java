// Stands for androidx.compose.runtime.internal.ComposableLambdaKt under its other minified name: b = composableLambdaInstance; a Function3 block gets a z1.r_2.
package L1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class m_2 {
    private m_2() {
    }

    @SuppressWarnings("unchecked")
    public static ComposableLambda b(int key, boolean tracked, Object block) {
        Object wrapped = block;
        if (block instanceof Function3) {
            Function3<Object, Object, Object, Object> function = (Function3<Object, Object, Object, Object>) block;
            wrapped = (Function3<Object, Composer, Integer, Object>) (p, c, changed) -> function.invoke(p, z1.r_2.of(c), changed);
        }
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, wrapped);
    }
}
