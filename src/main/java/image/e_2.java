// Stands for Fresco's AnimatedImageResult: d = getImage, e = getSource; equal and hashed as the result it holds.
package image;

import com.facebook.imagepipeline.animated.base.AnimatedImageResult;

public final class e_2 {
    public final AnimatedImageResult result;

    public e_2(AnimatedImageResult result) {
        this.result = result;
    }

    public c_2 d() {
        return new c_2(result.getImage());
    }

    public String e() {
        return result.getSource();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).result == result;
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }
}
