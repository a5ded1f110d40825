// Stand-in for ICustomTabsService.Stub.Proxy (R8 name b): t() warmup, m(callback) newSession, j(callback, uri, extras, others) mayLaunchUrl; each records the call.
package android.support.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import java.util.List;

public class b implements ICustomTabsService {
    public final IBinder remote;
    public boolean warmedUp;
    public Object session;
    public Uri mayLaunch;

    public b(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Sets a flag without any binder transaction, unlike the real proxy.
     */
    public boolean t() throws android.os.RemoteException {
        warmedUp = true;
        return true;
    }

    public boolean m(Object callback) throws android.os.RemoteException {
        session = callback;
        return true;
    }

    public boolean j(Object callback, Uri uri, Bundle extras, List<Bundle> others) throws android.os.RemoteException {
        mayLaunch = uri;
        return callback == session;
    }
}
