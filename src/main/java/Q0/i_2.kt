// Stands for androidx.compose.foundation.layout.Arrangement under its other minified name: a = INSTANCE, j = Start, k = Top.
package Q0

import androidx.compose.foundation.layout.Arrangement as RealArrangement

/**
 * Holds no state. j and k return the library's Start and Top, and a is the one instance because
 * the constructor is private.
 */
class i_2 private constructor() {
    fun j(): RealArrangement.Horizontal = RealArrangement.Start

    fun k(): RealArrangement.Vertical = RealArrangement.Top

    companion object Statics {
        @JvmField val a = i_2()
    }
}
