/*
 * Contract for obtaining a TelephonyManager from a caller-supplied Context.
 */
package phone;

import android.content.Context;
import android.telephony.TelephonyManager;

public interface TelephonyManagerProvider {
    TelephonyManager getTelephonyManager(Context context);
}
