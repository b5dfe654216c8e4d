/*
 * Parcel creator for SessionState with the same layout as SessionInfoCreator. The state's Bundle
 * is written as field 1, and reading scans fields up to the recorded end and keeps that one.
 */
package app.session2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionStateCreator implements Parcelable.Creator {
   @Override
   public SessionState createFromParcel(Parcel parcel) {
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
      // A parcel without field 1 yields a SessionState built with a null bundle; if field 1 is
      // repeated, the last entry is kept.
      return new SessionState(bundle);
   }

   @Override
   public SessionState[] newArray(int size) {
      return new SessionState[size];
   }

   static void writeToParcel(SessionState state, Parcel parcel, int flags) {
      int start = Cb.c_2.a(parcel);
      Cb.c_2.e(parcel, 1, state.getBundle(), false);
      Cb.c_2.b(parcel, start);
   }
}
