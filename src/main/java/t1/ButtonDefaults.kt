// Stands for androidx.compose.material3.ButtonDefaults: a = INSTANCE, b = buttonColors(4 colours).
package t1

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ButtonDefaults as RealDefaults

/**
 * The private constructor leaves a as the only instance that callers can reach.
 */
class ButtonDefaults private constructor() {
    /**
     * Passes the four colours in order to Material3's buttonColors; colours left as
     * Color.Unspecified are filled in by that call.
     */
    @Composable
    @JvmName("b")
    fun b(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors = RealDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /**
     * a is created once, when the companion is first loaded.
     */
    companion object Statics {
        @JvmField val a = ButtonDefaults()
    }
}
