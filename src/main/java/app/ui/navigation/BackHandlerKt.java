package app.ui.navigation;

import Nh.a_2;
import Oh.s_2;

public abstract class BackHandlerKt {
   /**
    * Back handling wins over the fallback. The result is null when neither flag is set, or when
    * only the fallback is enabled and it is null.
    */
   public static final a_2 selectBackHandler(boolean backEnabled, boolean fallbackEnabled, a_2 onBackPressed, a_2 fallback) {
      s_2.h(onBackPressed, "onBackPressed");
      a_2 handler;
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
