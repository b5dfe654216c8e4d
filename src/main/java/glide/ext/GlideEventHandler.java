/*
 * Base class whose callback receives a context, the Glide instance and its registry; the default
 * does nothing.
 */
package glide.ext;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class GlideEventHandler {

    public void onGlideEvent(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
    }

}
