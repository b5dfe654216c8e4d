/*
 * Parcelable wrapper for one Bundle whose writing, and through CREATOR its reading, are done by
 * SessionInfoCreator; Android finds the CREATOR field by name when unparcelling.
 */
package app.session2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bundle carried across processes as safe-parcel field 1.
 */
public final class SessionInfo implements Parcelable {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new SessionInfoCreator();

    private final Bundle bundle;

    public SessionInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SessionInfoCreator.writeToParcel(this, parcel, flags);
    }
}
