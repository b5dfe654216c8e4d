// Stands for coil3.compose.AsyncImagePainter's statics: T = Companion (a = DefaultTransform).
package k5

import coil3.compose.AsyncImagePainter

class e_2 private constructor() {
    class Statics internal constructor() {
        fun a(): (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform
    }

    companion object {
        @JvmField val T = Statics()
    }
}
