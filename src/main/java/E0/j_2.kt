// Stands for androidx.compose.animation.AnimatedVisibilityScope under its minified name; it is one itself (of wraps a real scope).
package E0

import androidx.compose.animation.AnimatedVisibilityScope

class j_2 private constructor(val real: AnimatedVisibilityScope) : AnimatedVisibilityScope by real {
    override fun equals(other: Any?): Boolean = other is j_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        // Returns a j_2 as it is instead of nesting it. The constructor is private, so real is
        // never itself a j_2, and J_2.a unwraps it in one step.
        @JvmStatic fun of(scope: AnimatedVisibilityScope): j_2 = scope as? j_2 ?: j_2(scope)
    }
}
