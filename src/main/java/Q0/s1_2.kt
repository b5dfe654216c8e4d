// Stands for androidx.compose.foundation.layout.RowScopeInstance under its other minified name: a = INSTANCE.
package Q0

import androidx.compose.foundation.layout.RowScope as RealRowScope

/**
 * Every RowScope call is delegated to RowScopeInstance.a, which forwards to the library; a is the
 * one s1_2.
 */
class s1_2 private constructor() : RealRowScope by RowScopeInstance.a {
    companion object Statics {
        @JvmField val a = s1_2()
    }
}
