// Stands for androidx.navigation3.runtime.NavEntryDecorator: the (onPop, decorate, mask, marker) constructor; decorate gets each entry as an s4.m_2.
package s4;

import androidx.navigation3.runtime.NavEntryDecorator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class o_2 extends NavEntryDecorator<Object> {
    @SuppressWarnings("unchecked")
    public o_2(Object onPop, Function3 decorate, int mask, Object marker) {
        // With bit 1 of mask set, onPop is ignored and popping runs a callback that does nothing;
        // otherwise onPop is cast to a one-argument function.
        super((mask & 1) != 0 ? key -> Unit.INSTANCE : (Function1<Object, Unit>) onPop,
                (entry, composer, changed) -> {
                    // decorate's own return value is discarded; the decorator always gets Unit
                    // back.
                    decorate.invoke(m_2.of(entry), composer, changed);
                    return Unit.INSTANCE;
                });
    }
}
