/*
 * Chooses which back callback to use, preferring onBackPressed over fallback.
 */
package app.ui.navigation;

import kotlin.jvm.functions.Function0;
import Oh.s_2;

public abstract class BackHandlerKt {
   public static final Function0 selectBackHandler(boolean backEnabled, boolean fallbackEnabled, Function0 onBackPressed, Function0 fallback) {
      s_2.h(onBackPressed, "onBackPressed");
      Function0 handler;
      if (backEnabled) {
         handler = onBackPressed;
      } else if (fallbackEnabled) {
         handler = fallback;
      } else {
         handler = null;
      }

      return handler;
   }
}
