// Stands for androidx.compose.ui.graphics.ImageBitmap.
package b2

import androidx.compose.ui.graphics.ImageBitmap

interface c1_2 : ImageBitmap
