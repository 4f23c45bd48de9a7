/*
 * Sends transaction 4 through the service's RemoteApiProxy. It writes the key and tag, the value
 * wrapped in a ValueWrapper and written as an interface, the persistent flag and the inherited
 * defaultTimeout, in that order, to a Parcel from obtainData.
 */
package remote;

import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ValueWrapper;

/**
 * Remote call (transaction 4) that writes two strings and a wrapped object.
 */
public final class SendObjectCall extends RemoteService.RemoteCall {

    public final RemoteService service;
    public final String key;
    public final String tag;
    public final Object value;
    public final boolean persistent;

    public SendObjectCall(RemoteService s, String key, String tag, Object value, boolean persist) {
        s.super(true);
        service = s;
        this.key = key;
        this.tag = tag;
        this.value = value;
        // the flag is always sent as true, whatever the caller passes
        persistent = true;
    }

    @Override
    public final void send() throws RemoteException {
        RemoteApi api = service.api;
        // A new wrapper is built on every send, around the value fixed when the call was
        // constructed.
        ValueWrapper wrapped = new ValueWrapper<>(value);
        long time = defaultTimeout;
        BaseProxy proxy = (RemoteApiProxy) api;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(key);
        parcel.writeString(tag);
        ParcelWriter.writeInterface(parcel, wrapped);
        ParcelWriter.writeBoolean(parcel, persistent);
        parcel.writeLong(time);
        proxy.transact(4, parcel);
    }
}
