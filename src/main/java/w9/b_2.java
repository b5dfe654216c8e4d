// Stands for Fresco's AnimatedDrawableBackendProvider: a = get.
package w9;

import android.graphics.Rect;

import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;

import image.e_2;

public interface b_2 extends AnimatedDrawableBackendProvider {
    default u9.a_2 a(e_2 imageResult, Rect bounds) {
        return new u9.a_2(get(imageResult.result, bounds));
    }
}
