// Stands for coil3.compose.SubcomposeAsyncImageScope: the box a state's slot is composed in, with the image's painter.
package app.image.compose

import androidx.compose.foundation.layout.BoxScope
import coil3.compose.AsyncImagePainter

/**
 * BoxScope calls go to box by delegation, so a slot can align content in the image's Box and draw
 * painter.
 */
class C_2 internal constructor(box: BoxScope, val painter: AsyncImagePainter) : BoxScope by box
