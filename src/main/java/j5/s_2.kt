// Stands for coil3.ImageLoader (the real loader behind it).
package j5

import coil3.ImageLoader

class s_2 internal constructor(val real: ImageLoader) : ImageLoader by real {
    override fun equals(other: Any?): Boolean = other is s_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
