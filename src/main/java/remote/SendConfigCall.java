/*
 * Sends transaction 2 through the service's RemoteApiProxy. Into a Parcel from obtainData it
 * writes, in this fixed order, the package name, action, bundle, the enabled and persistent flags,
 * and a timeout. The receiver must read the fields in the same order.
 */
package remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote call (transaction 2) that writes two strings, a bundle, two flags and a time value.
 */

public final class SendConfigCall extends RemoteService.RemoteCall {

    public final RemoteService service;
    public final Long timeout;
    public final String packageName;
    public final String action;
    public final Bundle extras;
    public final boolean enabled;
    public final boolean persistent;

    public SendConfigCall(RemoteService s, Long time, String pkg, String action, Bundle extra, boolean enabled, boolean persist) {
        s.super(true);
        service = s;
        timeout = time;
        packageName = pkg;
        this.action = action;
        extras = extra;
        // the flag is always sent as true, whatever the caller passes
        this.enabled = true;
        persistent = persist;
    }

    @Override
    public final void send() throws RemoteException {
        // A null timeout falls back to the inherited defaultTimeout; a timeout of 5000L is sent as
        // 5000.
        long time = timeout != null ? timeout : defaultTimeout;
        BaseProxy proxy = (RemoteApiProxy) service.api;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(packageName);
        parcel.writeString(action);
        ParcelWriter.writeBundle(parcel, extras);
        ParcelWriter.writeBoolean(parcel, enabled);
        ParcelWriter.writeBoolean(parcel, persistent);
        parcel.writeLong(time);
        proxy.transact(2, parcel);
    }
}
