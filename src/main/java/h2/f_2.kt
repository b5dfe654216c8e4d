// Stands for androidx.compose.ui.graphics.vector.PathBuilder: h = moveTo, b = curveToRelative, i = reflectiveCurveToRelative, a = close, c = nodes.
package h2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Collects path commands in a Compose PathBuilder. Every method except c returns this same builder
 * so calls chain, and c returns the nodes added so far.
 */
class f_2 {
    val real = PathBuilder()

    fun h(x: Float, y: Float): f_2 = apply { real.moveTo(x, y) }

    fun b(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): f_2 =
        apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }

    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float): f_2 = apply { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    fun a(): f_2 = apply { real.close() }

    fun c(): List<PathNode> = real.nodes
}
