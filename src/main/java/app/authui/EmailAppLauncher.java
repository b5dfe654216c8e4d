/*
 * Opens an email app from a Context. It queries activities that declare the MAIN action with the
 * APP_EMAIL category, then launches the first matching package that has a launch intent. Otherwise
 * it starts the category intent itself. Each attempt goes through tryStartActivity, which turns a
 * thrown failure into false, so openEmailApp reports whether either attempt started something.
 */
package app.authui;

import Oh.s_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Iterator;

import yh.v_2;
import yh.w_2;

public final class EmailAppLauncher {
   public static final EmailAppLauncher INSTANCE = new EmailAppLauncher();

   private EmailAppLauncher() {
   }

   // Starts the intent in a new task (268435456 = FLAG_ACTIVITY_NEW_TASK); returns false if starting it throws.
   private final boolean tryStartActivity(Context context, Intent intent) {
      // The flag is added to a copy, so the caller's intent keeps its own flags.
      Intent launchIntent = new Intent(intent);
      launchIntent.addFlags(268435456);
      Object result;
      try {
         context.startActivity(launchIntent);
         result = v_2.b(Boolean.TRUE);
      } catch (Throwable e) {
         result = v_2.b(w_2.a(e));
      }

      return (Boolean) (v_2.e(result) != null ? Boolean.FALSE : result);
   }

   public final boolean openEmailApp(Context context) {
      s_2.h(context, "context");
      PackageManager packageManager = context.getPackageManager();
      Intent emailIntent = new Intent("android.intent.action.MAIN");
      emailIntent.addCategory("android.intent.category.APP_EMAIL");
      Iterable activities = packageManager.queryIntentActivities(emailIntent, 0);
      s_2.g(activities, "queryIntentActivities(...)");
      Iterator iterator = activities.iterator();

      // Launch intent of the first email app that has one
      Intent launchIntent;
      do {
         if (!iterator.hasNext()) {
            launchIntent = null;
            break;
         }

         launchIntent = packageManager.getLaunchIntentForPackage(((ResolveInfo) iterator.next()).activityInfo.packageName);
      } while (launchIntent == null);

      // If no package has a launch intent, or starting it fails, the generic MAIN/APP_EMAIL intent
      // is tried instead. With an empty query result, this is the only attempt.
      if (launchIntent != null && this.tryStartActivity(context, launchIntent)) {
         return true;
      }

      return this.tryStartActivity(context, emailIntent);
   }
}
