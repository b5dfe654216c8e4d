/*
 * Lets a three-argument Kotlin function be written through q. invoke forwards to q, and of casts
 * any Function3 and returns an o_2 whose q calls that function's invoke.
 */
package Nh;

import kotlin.jvm.functions.Function3;

/** Alias of kotlin.jvm.functions.Function3 whose method carries its minified name q. */
public interface o_2 extends Function3 {

    Object q(Object first, Object second, Object third);

    /** The same three-argument lambda (a composable lambda) as an o_2. */
    static o_2 of(Object lambda) {
        Function3 function = (Function3) lambda;
        return function::invoke;
    }

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return q(first, second, third);
    }
}
