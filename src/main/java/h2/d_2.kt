// Stands for androidx.compose.ui.graphics.vector.ImageVector; a_2 = its Builder (d = addPath with defaults, f = build).
package h2

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import b2.P1_2
import b2.Q1_2
import b2.R1_2

/**
 * Wraps an ImageVector with equality and hash taken from it, so wrappers of equal vectors compare
 * equal.
 */
class d_2(val real: ImageVector) {
    override fun equals(other: Any?): Boolean = other is d_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    /** The Builder through its default-argument constructor: mask bit 32 leaves the tint colour at its default; the blend mode is always the default (the file sets bit 64). */
    class a_2(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int, marker: Any?,
    ) {
        // Only bits 32 and 128 are read here. For example, mask 224 (32+64+128) gives
        // Color.Unspecified, SrcIn and autoMirror false, whatever tintColor and autoMirror hold.
        // With bit 32 clear, the Long tint is read bit for bit as Compose's packed colour.
        val real = ImageVector.Builder(
            name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
            if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
            BlendMode.SrcIn,
            if (mask and 128 != 0) false else autoMirror,
        )

        // Builds the vector and wraps it. The Compose builder refuses addPath and build after
        // building, so f must be the last call on an a_2.
        fun f(): d_2 = d_2(real.build())

        companion object {
            /** addPath through its default-argument form: mask bits 2048, 4096 and 8192 leave the trim start, end and offset at 0, 1 and 0. */
            @JvmStatic fun d(
                builder: a_2, nodes: List<PathNode>, fillType: Int, name: String, fill: P1_2?, fillAlpha: Float, stroke: P1_2?,
                strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int, strokeLineMiter: Float,
                trimPathStart: Float, trimPathEnd: Float, trimPathOffset: Float, mask: Int, marker: Any?,
            ): a_2 = builder.apply {
                // Only bits 2048, 4096 and 8192 are read; for example, mask 14336 sets all three,
                // giving trims of 0, 1 and 0. fillType goes through o_2.of, where 1 gives EvenOdd
                // and any other value gives NonZero. A null fill or stroke passes no brush for it.
                real.addPath(
                    nodes, o_2.of(fillType), name, fill?.real, fillAlpha, stroke?.real, strokeAlpha, strokeLineWidth,
                    Q1_2.of(strokeLineCap), R1_2.of(strokeLineJoin), strokeLineMiter,
                    if (mask and 2048 != 0) 0f else trimPathStart,
                    if (mask and 4096 != 0) 1f else trimPathEnd,
                    if (mask and 8192 != 0) 0f else trimPathOffset,
                )
            }
        }
    }
}
