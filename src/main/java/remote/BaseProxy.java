/*
 * Wraps a binder for outgoing calls. obtainData starts each request with the interface token, and
 * transact sends it and rethrows any exception written in the reply. The caller owns the data
 * parcel only until transact, which always recycles it.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Holds a binder and its interface descriptor, and sends parcels through it.
 */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return remote;
    }

    /**
     * A new parcel that already holds the interface token.
     */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the parcel as transaction code, throws the exception the reply carries, and recycles both.
     */
    public void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a two-way call: the thread waits for the reply before readException
            // runs.
            remote.transact(code, data, reply, 0);
            // Only the exception header of the reply is read, so calls made through here return no
            // values.
            reply.readException();
        } finally {
            // Recycling in finally returns both parcels to the pool even when a RemoteException is
            // thrown, so data must not be used after this call.
            data.recycle();
            reply.recycle();
        }
    }
}
