// Stands for androidx.compose.ui.graphics.SolidColor, built through its constructor from a packed colour.
package b2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class P1_2(value: Long, marker: Any?) {
    val real = SolidColor(Color(value.toULong()))
}
