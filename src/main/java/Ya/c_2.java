// Stands for com.google.android.a.c (install referrer's Codecs).
package Ya;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 {
    /**
     * Holds only static forwards; the private constructor stops instances from being made.
     */
    private c_2() {
    }

    /**
     * Passes the parcel and creator through unchanged and returns the result typed as T.
     */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return com.google.android.a.c.a(parcel, creator);
    }

    public static void b(Parcel parcel, Parcelable parcelable) {
        com.google.android.a.c.b(parcel, parcelable);
    }
}
