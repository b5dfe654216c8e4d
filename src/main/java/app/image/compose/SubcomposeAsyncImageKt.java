/*
 * Fills in default arguments for a composable that takes slot lambdas for the loading, success and
 * error states, then forwards to SingletonSubcomposeAsyncImageKt.subcomposeAsyncImage. The
 * forwarded call adds an image loader obtained from SingletonImageLoader.get with the Context read
 * through composer.M. The defaults bits are resolved first and the changed masks are then rebuilt
 * for the longer parameter list. When t_2.k() returns true, the call is bracketed by t_2.o and
 * t_2.n.
 */
package app.image.compose;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function4;

import T1.c_2;
import T1.m_2;

import b2.C0_2;

import d2.f_2;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;

import kotlin.jvm.functions.Function1;

import s2.i_2;

import z1.r_2;
import z1.t_2;

public abstract class SubcomposeAsyncImageKt {
   public static final void subcomposeAsyncImage(Object model, String contentDescription, m_2 modifier, Function1 transform, Function4 loading, Function4 success, Function4 error, Function1 onLoading, Function1 onSuccess, Function1 onError, c_2 alignment, i_2 contentScale, float alpha, C0_2 colorFilter, int filterQuality, boolean clipToBounds, r_2 composer, int changed, int changed1, int defaults) {
      // Each set bit of defaults selects the default value of one parameter.
      m_2 actualModifier = modifier;
      // Same bit-per-index scheme as the plain image composable: transform is index 3 so it uses
      // bit 8, and every bit after it is shifted one place compared with that function.
      if ((defaults & 4) != 0) {
         actualModifier = m_2.d;
      }

      Function1 actualTransform = transform;
      if ((defaults & 8) != 0) {
         // A missing transform gets a shared default from ComposableSingletons rather than null,
         // unlike the other optional lambdas.
         actualTransform = ComposableSingletons.INSTANCE.getDefaultTransform();
      }

      Function4 actualLoading = loading;
      if ((defaults & 16) != 0) {
         actualLoading = null;
      }

      Function4 actualSuccess = success;
      if ((defaults & 32) != 0) {
         actualSuccess = null;
      }

      Function4 actualError = error;
      if ((defaults & 64) != 0) {
         // The error slot simply defaults to null; nothing here reuses it for another parameter.
         actualError = null;
      }

      Function1 actualOnLoading = onLoading;
      if ((defaults & 128) != 0) {
         actualOnLoading = null;
      }

      Function1 actualOnSuccess = onSuccess;
      if ((defaults & 256) != 0) {
         actualOnSuccess = null;
      }

      Function1 actualOnError = onError;
      if ((defaults & 512) != 0) {
         actualOnError = null;
      }

      c_2 actualAlignment = alignment;
      if ((defaults & 1024) != 0) {
         actualAlignment = c_2.a.e();
      }

      i_2 actualContentScale = contentScale;
      if ((defaults & 2048) != 0) {
         actualContentScale = i_2.a.e();
      }

      float actualAlpha = alpha;
      if ((defaults & 4096) != 0) {
         actualAlpha = 1.0F;
      }

      C0_2 actualColorFilter = colorFilter;
      if ((defaults & 8192) != 0) {
         actualColorFilter = null;
      }

      int actualFilterQuality = filterQuality;
      if ((defaults & 16384) != 0) {
         actualFilterQuality = f_2.i.b();
      }

      boolean actualClipToBounds;
      // This char literal has the int value 32768, bit 15, which is the slot of clipToBounds at
      // index 15.
      if ((defaults & '耀') != 0) {
         actualClipToBounds = true;
      } else {
         actualClipToBounds = clipToBounds;
      }

      if (t_2.k()) {
         t_2.o(-982876954, changed, changed1, "coil3.compose.SubcomposeAsyncImage (SingletonSubcomposeAsyncImage.kt:65)");
      }

      // With three bits per slot and ten slots per int, onError (original index 9, bits 28–30)
      // lands in bits 1–3 of the second mask via changed >> 27 & 14. The six changed1 slots,
      // alignment through clipToBounds, each move up three bits, ending at mask 3670016. That is
      // one slot more than the plain image call needs.
      ImageLoader imageLoader = SingletonImageLoader.get((Context)composer.M(AndroidCompositionLocals_androidKt.getLocalContext()));
      // The changed flags are shifted by one slot for the added image loader parameter.
      SingletonSubcomposeAsyncImageKt.subcomposeAsyncImage(model, contentDescription, imageLoader, actualModifier, actualTransform, actualLoading, actualSuccess, actualError, actualOnLoading, actualOnSuccess, actualOnError, actualAlignment, actualContentScale, actualAlpha, actualColorFilter, actualFilterQuality, actualClipToBounds, composer, changed & 126 | changed << 3 & 7168 | changed << 3 & 57344 | changed << 3 & 458752 | changed << 3 & 3670016 | changed << 3 & 29360128 | changed << 3 & 234881024 | changed << 3 & 1879048192, changed >> 27 & 14 | changed1 << 3 & 112 | changed1 << 3 & 896 | changed1 << 3 & 7168 | changed1 << 3 & 57344 | changed1 << 3 & 458752 | changed1 << 3 & 3670016, 0);
      if (t_2.k()) {
         t_2.n();
      }

   }
}
