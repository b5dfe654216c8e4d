// Stands for androidx.compose.foundation.text.KeyboardActions, built through its defaulted constructor (mask bit i = argument i left out).
package keyboard;

import kotlin.jvm.functions.Function1;

public final class KeyboardActions {
    /**
     * The library object this builder produces; callers read it directly.
     */
    public final androidx.compose.foundation.text.KeyboardActions real;

    public KeyboardActions(Function1 onDone, Function1 onGo, Function1 onNext, Function1 onPrevious, Function1 onSearch, Function1 onSend, int mask, Object marker) {
        // Each set mask bit passes null for its callback; mask 3, for example, nulls onDone and
        // onGo and keeps the other four.
        real = new androidx.compose.foundation.text.KeyboardActions(
            (mask & 1) != 0 ? null : onDone, (mask & 2) != 0 ? null : onGo, (mask & 4) != 0 ? null : onNext,
            (mask & 8) != 0 ? null : onPrevious, (mask & 16) != 0 ? null : onSearch, (mask & 32) != 0 ? null : onSend);
    }
}
