/*
 * Checks that the proxy from InstallReferrerService.Stub.asInterface passes the request bundle to
 * a service stub and hands back that stub's reply. The stub copies package_name into
 * install_referrer, so the expected string proves that data crossed both ways.
 */
package installreferrer;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {

    @Test
    public void theProxySendsTheRequestBundleAndReadsTheReplyBundle() throws Exception {
        // The stub answers through c, building the reply from the request's package_name.
        IGetInstallReferrerService.Stub service = new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle reply = new Bundle();
                reply.putString("install_referrer", "utm_source=" + request.getString("package_name"));
                return reply;
            }
        };
        Bundle request = new Bundle();
        request.putString("package_name", "app");

        Bundle reply = InstallReferrerService.Stub.asInterface(service).getInstallReferrer(request);

        assertEquals("utm_source=app", reply.getString("install_referrer"));
    }
}
