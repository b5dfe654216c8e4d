/*
 * Computes a value once from an initializer that receives thisRef. Once the volatile field holds a
 * result, reads skip the lock. The first caller re-checks under the object lock, runs the
 * initializer, stores the result and drops the initializer. Later thisRef arguments are ignored,
 * and if the initializer throws, the marker stays and the next call retries.
 */
package util.lazy;

import Oh.s_2;

import kotlin.jvm.functions.Function1;

public final class SynchronizedLazy {
    private Function1 initializer;
    private volatile Object value;

    public SynchronizedLazy(Function1 initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
    }

    public final Object getValue(Object thisRef) {
        Object current = this.value;
        UninitializedValue uninitialized = UninitializedValue.UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        Object result;
        synchronized (this) {
            result = this.value;
            if (result == uninitialized) {
                Function1 function = this.initializer;
                s_2.e(function);
                result = function.invoke(thisRef);
                this.value = result;
                this.initializer = null;
            }
        }
        return result;
    }
}
