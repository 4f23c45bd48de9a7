/*
 * Fixes the descriptor to "remote.RemoteApi", so every parcel this proxy obtains starts with that
 * token.
 */
package remote;

import android.os.IBinder;

/**
 * The client side of {@link RemoteApi}: the calls write their parcels through it.
 */
public class RemoteApiProxy extends BaseProxy implements RemoteApi {

    public RemoteApiProxy(IBinder remote) {
        super(remote, "remote.RemoteApi");
    }
}
