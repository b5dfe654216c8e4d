// Stands for com.google.android.a.a (install referrer's BaseProxy).
package Ya;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 extends com.google.android.a.a {
    /**
     * The binder goes to the base proxy, which the two helpers below use.
     */
    protected a_2(IBinder remote) {
        super(remote);
    }

    /** obtainAndWriteInterfaceToken */
    protected final Parcel r() {
        // Delegates to the base proxy's a and is final, so subclasses cannot change it.
        return a();
    }

    /** transactAndReadException */
    protected final Parcel x(Parcel data) throws RemoteException {
        // Delegates to the base proxy's b with data and passes on its RemoteException.
        return b(data);
    }
}
