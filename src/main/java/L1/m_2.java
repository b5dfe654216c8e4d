// Stands for androidx.compose.runtime.internal.ComposableLambdaKt under its other minified name: b = composableLambdaInstance, d = rememberComposableLambda (typed as the Function2 it is); a Function4, Function3 or Function2 block gets a z1.r_2.
package L1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class m_2 {
    private m_2() {
    }

    /**
     * Only Function4 and Function3 blocks are wrapped here. A Function2 or any other block reaches
     * composableLambdaInstance unchanged, so its composer argument stays the runtime's own.
     */
    @SuppressWarnings("unchecked")
    public static ComposableLambda b(int key, boolean tracked, Object block) {
        Object wrapped = block;
        // In a four-parameter block, the composer is the third argument. p and q pass through
        // unchanged, the composer goes through z1.r_2.of, and changed passes through.
        if (block instanceof Function4) {
            Function4<Object, Object, Object, Object, Object> function = (Function4<Object, Object, Object, Object, Object>) block;
            // The cast gives the lambda a Composer-typed third parameter, so the runtime can call
            // it with its own composer before the block is invoked.
            wrapped = (Function4<Object, Object, Composer, Integer, Object>) (p, q, c, changed) -> function.invoke(p, q, z1.r_2.of(c), changed);
        } else if (block instanceof Function3) {
            Function3<Object, Object, Object, Object> function = (Function3<Object, Object, Object, Object>) block;
            wrapped = (Function3<Object, Composer, Integer, Object>) (p, c, changed) -> function.invoke(p, z1.r_2.of(c), changed);
        }
        // composableLambdaInstance takes no composer, so b can be called outside a composition,
        // unlike d.
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, wrapped);
    }

    /**
     * d wraps only Function2 blocks, whose first argument is the composer and second the changed
     * flags. Every other block is passed as it is.
     */
    @SuppressWarnings("unchecked")
    public static Function2 d(int key, boolean tracked, Object block, Composer composer, int changed) {
        Object wrapped = block;
        if (block instanceof Function2) {
            Function2<Object, Object, Object> function = (Function2<Object, Object, Object>) block;
            wrapped = (Function2<Composer, Integer, Object>) (c, ch) -> function.invoke(z1.r_2.of(c), ch);
        }
        // Unlike ComposableLambdaKt.d, this takes the runtime Composer directly and returns the
        // result typed as Function2.
        return RememberLambda.call(key, tracked, wrapped, composer, changed);
    }
}
