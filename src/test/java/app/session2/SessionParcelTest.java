/*
 * Checks that SessionState survives writing to and reading from a Parcel. It also checks that the
 * client from SessionClientFactory answers a request with a SessionInfo that holds the same
 * bundle.
 */
package app.session2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionParcelTest {

    @Test
    public void theBundleSurvivesAParcelRoundTrip() {
        Bundle bundle = new Bundle();
        bundle.putString("session", "s1");
        Parcel parcel = Parcel.obtain();
        new SessionState(bundle).writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the start; without this the read would begin
        // after the written data.
        parcel.setDataPosition(0);

        SessionState read = SessionState.CREATOR.createFromParcel(parcel);
        // Recycled only after the read, since recycling hands the parcel back to the pool.
        parcel.recycle();

        assertEquals("s1", read.getBundle().getString("session"));
    }

    @Test
    public void theClientFactoryAnswersARequestWithTheSessionsInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("session", "s2");
        SessionRequestFactory client = SessionClientFactory.createClient(ApplicationProvider.getApplicationContext());

        com.google.android.gms.tasks.Task<?> request = client.createRequest(new SessionState(bundle));

        // getResult is read straight away, so the Task must already be complete when createRequest
        // returns. Otherwise Tasks throws IllegalStateException.
        assertEquals("s2", ((SessionInfo) request.getResult()).getBundle().getString("session"));
    }
}
