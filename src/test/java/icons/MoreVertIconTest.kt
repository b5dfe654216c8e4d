/*
 * Checks that the vertical three-dot icon is cached: two reads give the same instance. Its vector
 * is 24 dp wide with a 24-unit viewport and holds a single untrimmed path filled solid black.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MoreVertIconTest {
    @Test
    fun theIconIsBuiltOnceAsThreeBlackDotsOnA24Grid() {
        val icon = MoreVertIconKt.getMoreVert(Icons.Outlined)
        assertSame(icon, MoreVertIconKt.getMoreVert(Icons.Outlined))
        val vector = icon.real
        assertEquals("Outlined.MoreVert", vector.name)
        assertEquals(24.dp, vector.defaultWidth)
        assertEquals(24f, vector.viewportHeight)
        val path = vector.root.single() as VectorPath
        assertEquals(SolidColor(Color.Black), path.fill)
        assertEquals(1f, path.trimPathEnd)
        assertEquals(0f, path.trimPathStart)
        // Each dot ends with a Close node, so three Close nodes mean three dots.
        assertEquals(3, path.pathData.count { it is androidx.compose.ui.graphics.vector.PathNode.Close })
    }
}
