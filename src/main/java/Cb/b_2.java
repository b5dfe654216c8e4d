// Stands for com.google.android.gms.common.internal.safeparcel.SafeParcelReader.
package Cb;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Static forwards to SafeParcelReader. A reader calls D first to get the offset where the object
 * ends, then reads each field with u and m until that offset, and finishes with l, which throws
 * unless the parcel position is exactly at that end.
 */
public final class b_2 {
    private b_2() {
    }

    /** createBundle */
    public static Bundle a(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    /** skipUnknownField */
    public static void C(Parcel parcel, int header) {
        // Moves the parcel position past a field whose id the reader does not handle, using the
        // size stored in that field's header.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /** validateObjectHeader */
    public static int D(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** ensureAtEnd */
    public static void l(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /** getFieldId */
    public static int m(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    /** readHeader */
    public static int u(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }
}
