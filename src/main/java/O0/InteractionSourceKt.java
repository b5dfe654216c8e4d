// Stands for androidx.compose.foundation.interaction.InteractionSourceKt: a = MutableInteractionSource().
package O0;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class InteractionSourceKt {
    private InteractionSourceKt() {
    }

    /**
     * Each call returns a new MutableInteractionSource, and nothing here remembers it across
     * recompositions.
     */
    public static MutableInteractionSource a() {
        return androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
    }
}
