package H5;

import java.nio.charset.Charset;

// Stands for Glide's com.bumptech.glide.load.Key.
public interface Key extends com.bumptech.glide.load.Key {
    Charset a = CHARSET;
}
