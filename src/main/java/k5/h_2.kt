// Stands for coil3.compose.AsyncImagePreviewHandler.
package k5

import coil3.compose.AsyncImagePreviewHandler

class h_2 internal constructor(real: AsyncImagePreviewHandler) : AsyncImagePreviewHandler by real
