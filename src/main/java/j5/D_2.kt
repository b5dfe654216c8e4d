// Stands for coil3.SingletonImageLoader: a = get(context).
package j5

import android.content.Context
import coil3.SingletonImageLoader

object D_2 {
    @JvmStatic fun a(context: Context): s_2 = s_2(SingletonImageLoader.get(context))
}
