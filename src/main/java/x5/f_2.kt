// Stands for coil3.request.ImageRequest (boxed): d = data, y = target, h = defined (m = its size resolver), A = newBuilder$default; a_2 = its Builder (c = data, h = size, a = build).
package x5

import android.content.Context
import coil3.request.ImageRequest
import coil3.size.SizeResolver
import coil3.target.Target

class f_2 internal constructor(val real: ImageRequest) {
    fun d(): Any = real.data

    fun y(): Target? = real.target

    fun h(): Defined = Defined(real.defined)

    class Defined internal constructor(private val real: ImageRequest.Defined) {
        fun m(): SizeResolver? = real.sizeResolver
    }

    class a_2 internal constructor(private val real: ImageRequest.Builder) {
        constructor(context: Context) : this(ImageRequest.Builder(context))

        fun c(data: Any?): a_2 = apply { real.data(data) }

        fun h(sizeResolver: SizeResolver): a_2 = apply { real.size(sizeResolver) }

        fun a(): f_2 = f_2(real.build())
    }

    override fun equals(other: Any?): Boolean = other is f_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmStatic fun A(request: f_2, context: Context?, mask: Int, marker: Any?): a_2 =
            a_2(if (context == null) request.real.newBuilder() else request.real.newBuilder(context))
    }
}
