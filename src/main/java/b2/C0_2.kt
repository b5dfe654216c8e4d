// Stands for androidx.compose.ui.graphics.ColorFilter (boxed; real = the library's filter).
package b2

import androidx.compose.ui.graphics.ColorFilter

class C0_2(val real: ColorFilter)
