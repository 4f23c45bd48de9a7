/*
 * Sends transaction 8 through the RemoteApiProxy held in the service's api field. It writes the
 * bundle and then the inherited defaultTimeout to a Parcel from obtainData, an order the receiving
 * side must read in.
 */
package remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote call (transaction 8) that writes a bundle.
 */
public final class SendBundleCall extends RemoteService.RemoteCall {

    public final RemoteService service;
    public final Bundle extras;

    public SendBundleCall(RemoteService s, Bundle data) {
        // RemoteCall is an inner class of RemoteService, so this qualified super call makes s the
        // call's enclosing instance.
        s.super(true);
        service = s;
        extras = data;
    }

    @Override
    public final void send() throws RemoteException {
        long time = defaultTimeout;
        // service.api must be a RemoteApiProxy, or this cast throws ClassCastException before
        // anything is written.
        BaseProxy proxy = (RemoteApiProxy) service.api;
        Parcel parcel = proxy.obtainData();
        ParcelWriter.writeBundle(parcel, extras);
        parcel.writeLong(time);
        proxy.transact(8, parcel);
    }
}
