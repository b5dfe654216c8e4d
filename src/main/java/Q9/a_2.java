package Q9;

import com.facebook.imagepipeline.transformation.BitmapTransformation;

// Stands for Fresco's BitmapTransformation.
public interface a_2 extends BitmapTransformation {
}
