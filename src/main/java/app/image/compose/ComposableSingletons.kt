/*
 * Keeps Coil's DefaultTransform in one place, so callers share that single function as their
 * default.
 */
package app.image.compose

import coil3.compose.AsyncImagePainter

/** The shared defaults of this package's composables: the state transform that changes nothing. */
object ComposableSingletons {
    val defaultTransform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform
}
