// Stands for androidx.compose.foundation.interaction.PressInteractionKt: a = collectIsPressedAsState.
package O0;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class PressInteractionKt {
    private PressInteractionKt() {
    }

    /**
     * Returns a State that reads true while the source has a press that has not been released or
     * cancelled, and that updates as press interactions arrive. composer and changed are passed
     * through for the composable call.
     */
    public static State<Boolean> a(InteractionSource source, Composer composer, int changed) {
        return androidx.compose.foundation.interaction.PressInteractionKt.collectIsPressedAsState(source, composer, changed);
    }
}
