// Stands for androidx.compose.foundation.layout.IntrinsicKt: height = height(IntrinsicSize).
package layout

import androidx.compose.foundation.layout.height
import modifiers.UiModifier

object IntrinsicModifiers {
    /**
     * Unwraps, adds the intrinsic height, and rewraps; with Min, the height becomes the content's
     * minimum intrinsic height.
     */
    @JvmStatic fun height(modifier: UiModifier, kind: IntrinsicSizeKind): UiModifier = UiModifier.of(UiModifier.unwrap(modifier).height(kind.real))
}
