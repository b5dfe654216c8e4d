/*
 * Fills in default arguments for an image composable and forwards the call to
 * SingletonAsyncImageKt.asyncImage with an image loader inserted after contentDescription. The
 * defaults mask picks which parameters take built-in values. The loader comes from
 * SingletonImageLoader.get, using the Context that composer.M returns for the local-context
 * composition local. When t_2.k() returns true, the delegation is bracketed by t_2.o and t_2.n.
 */
package app.image.compose;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import T1.c_2;
import T1.m_2;

import b2.C0_2;

import d2.f_2;

import f2.d_2;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;

import kotlin.jvm.functions.Function1;

import s2.i_2;

import z1.r_2;
import z1.t_2;

public abstract class AsyncImageKt {
   public static final void asyncImage(Object model, String contentDescription, m_2 modifier, d_2 placeholder, d_2 error, d_2 fallback, Function1 onLoading, Function1 onSuccess, Function1 onError, c_2 alignment, i_2 contentScale, float alpha, C0_2 colorFilter, int filterQuality, boolean clipToBounds, r_2 composer, int changed, int changed1, int defaults) {
      // Each set bit of defaults selects the default value of one parameter.
      m_2 actualModifier = modifier;
      // Bit positions follow parameter indexes: modifier is index 2 so it uses bit 4, and alpha is
      // index 11 so it uses 2048. Model and contentDescription have no default bit.
      if ((defaults & 4) != 0) {
         actualModifier = m_2.d;
      }

      d_2 actualPlaceholder = placeholder;
      if ((defaults & 8) != 0) {
         actualPlaceholder = null;
      }

      d_2 actualError = error;
      if ((defaults & 16) != 0) {
         actualError = null;
      }

      d_2 actualFallback = fallback;
      // Must run after the error step. With bit 32 set, fallback takes the already resolved error,
      // so defaults 48 leaves both null, while defaults 32 reuses a given error painter as the
      // fallback.
      if ((defaults & 32) != 0) {
         actualFallback = actualError;
      }

      Function1 actualOnLoading = onLoading;
      if ((defaults & 64) != 0) {
         actualOnLoading = null;
      }

      Function1 actualOnSuccess = onSuccess;
      if ((defaults & 128) != 0) {
         actualOnSuccess = null;
      }

      Function1 actualOnError = onError;
      if ((defaults & 256) != 0) {
         actualOnError = null;
      }

      c_2 actualAlignment = alignment;
      if ((defaults & 512) != 0) {
         actualAlignment = c_2.a.e();
      }

      i_2 actualContentScale = contentScale;
      if ((defaults & 1024) != 0) {
         actualContentScale = i_2.a.e();
      }

      float actualAlpha = alpha;
      if ((defaults & 2048) != 0) {
         actualAlpha = 1.0F;
      }

      C0_2 actualColorFilter = colorFilter;
      if ((defaults & 4096) != 0) {
         actualColorFilter = null;
      }

      int actualFilterQuality = filterQuality;
      if ((defaults & 8192) != 0) {
         actualFilterQuality = f_2.i.b();
      }

      boolean actualClipToBounds;
      if ((defaults & 16384) != 0) {
         actualClipToBounds = true;
      } else {
         actualClipToBounds = clipToBounds;
      }

      if (t_2.k()) {
         t_2.o(-846727149, changed, changed1, "coil3.compose.AsyncImage (SingletonAsyncImage.kt:61)");
      }

      // Each parameter has three bits of a changed mask above bit 0, ten slots per int. Inserting
      // the loader moves later slots up three bits, so modifier's bits 7–9 become 10–12.
      // Alignment, at bits 28–30, moves into bits 1–3 of the second mask through changed >> 27 &
      // 14. The placeholder, error and fallback slots are also ORed with d_2.A shifted into place.
      // The trailing 0 means no defaults remain for the delegate, since all are resolved.
      ImageLoader imageLoader = SingletonImageLoader.get((Context)composer.M(AndroidCompositionLocals_androidKt.getLocalContext()));
      // The changed flags are shifted by one slot for the added image loader parameter.
      SingletonAsyncImageKt.asyncImage(model, contentDescription, imageLoader, actualModifier, actualPlaceholder, actualError, actualFallback, actualOnLoading, actualOnSuccess, actualOnError, actualAlignment, actualContentScale, actualAlpha, actualColorFilter, actualFilterQuality, actualClipToBounds, composer, changed & 126 | changed << 3 & 7168 | d_2.A << 12 | changed << 3 & 57344 | d_2.A << 15 | changed << 3 & 458752 | d_2.A << 18 | changed << 3 & 3670016 | changed << 3 & 29360128 | changed << 3 & 234881024 | changed << 3 & 1879048192, changed >> 27 & 14 | changed1 << 3 & 112 | changed1 << 3 & 896 | changed1 << 3 & 7168 | changed1 << 3 & 57344 | changed1 << 3 & 458752, 0);
      if (t_2.k()) {
         t_2.n();
      }

   }
}
