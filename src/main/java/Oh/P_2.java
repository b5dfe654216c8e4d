/*
 * Turns a Java Class into its Kotlin KClass through the Kotlin runtime's
 * Reflection.getOrCreateKotlinClass.
 */
package Oh;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Alias of kotlin.jvm.internal.Reflection under its minified names. */
public final class P_2 {

    private P_2() {
    }

    public static KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
