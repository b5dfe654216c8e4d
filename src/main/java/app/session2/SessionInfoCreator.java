/*
 * Reads and writes SessionInfo parcels whose only field, number 1, carries a Bundle. writeToParcel
 * writes that field, and createFromParcel reads up to the recorded end, so the two must agree on
 * field number 1.
 */
package app.session2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfoCreator implements Parcelable.Creator {
   @Override
   public SessionInfo createFromParcel(Parcel parcel) {
      int end = Cb.b_2.D(parcel);
      Bundle bundle = null;

      // Field 1 holds the bundle; other fields are skipped
      while(parcel.dataPosition() < end) {
         int header = Cb.b_2.u(parcel);
         if (Cb.b_2.m(header) != 1) {
            Cb.b_2.C(parcel, header);
         } else {
            bundle = Cb.b_2.a(parcel, header);
         }
      }

      Cb.b_2.l(parcel, end);
      // If field 1 is absent, the bundle stays null. If it appears more than once, the last one
      // wins.
      return new SessionInfo(bundle);
   }

   @Override
   public SessionInfo[] newArray(int size) {
      return new SessionInfo[size];
   }

   static void writeToParcel(SessionInfo info, Parcel parcel, int flags) {
      int start = Cb.c_2.a(parcel);
      Cb.c_2.e(parcel, 1, info.getBundle(), false);
      Cb.c_2.b(parcel, start);
   }
}
