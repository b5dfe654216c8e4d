// Stands for androidx.compose.foundation.BorderStrokeKt: a = BorderStroke(Dp, Color).
package H0

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object BorderStrokeKt {
    /**
     * width is read as dp, and color as the packed Color bits, reinterpreted through toULong.
     */
    @JvmStatic fun a(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))
}
