// Stands for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.
package Cb;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Static forwards to SafeParcelWriter. A writer places its fields between a and b: a returns the
 * start offset, and b takes that offset back to fill in the object's length.
 */
public final class c_2 {
    private c_2() {
    }

    /** beginObjectHeader */
    public static int a(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** finishObjectHeader */
    public static void b(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** writeBundle */
    public static void e(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        // With writeNull true, a null bundle still gets a field header of size zero; with false,
        // the field is left out.
        SafeParcelWriter.writeBundle(parcel, id, bundle, writeNull);
    }
}
