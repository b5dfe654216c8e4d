/*
 * Android Binder interface with a single call that sends a Bundle and gets a Bundle back.
 * Stub.asInterface turns an IBinder into a usable InstallReferrerService: it returns the binder's
 * own implementation when one is registered under the descriptor string, and otherwise wraps the
 * binder in Proxy, whose getInstallReferrer performs the remote call.
 */
package installreferrer;

import Ya.a_2;
import Ya.b_2;
import Ya.c_2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends b_2 implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder iBinder) {
            // A null binder gives null, not a proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder living in this process and
            // registered under this descriptor; such calls then skip parcel marshalling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy extends a_2 implements InstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel r = r();
                c_2.b(r, bundle);
                Parcel x = x(r);
                Bundle bundle2 = (Bundle) c_2.a(x, Bundle.CREATOR);
                // The reply parcel is recycled only after the Bundle has been read out of it, so
                // the read must stay before this line.
                x.recycle();
                return bundle2;
            }
        }
    }
}
