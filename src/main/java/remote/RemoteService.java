/*
 * Wraps the given binder in a RemoteApiProxy once, at construction. RemoteCall subclasses are
 * inner classes, so they reach that shared api from send.
 */
package remote;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * A service behind a binder; its calls send their parcels through api.
 */
public class RemoteService {
    public final RemoteApi api;

    public RemoteService(IBinder binder) {
        api = new RemoteApiProxy(binder);
    }

    /**
     * One call to the service. defaultTimeout is the time the call was made.
     */
    public abstract class RemoteCall {
        public final long defaultTimeout;

        // The callers all pass true; nothing reads the flag.
        public RemoteCall(boolean flag) {
            // Milliseconds since the epoch at construction, so a call's age is the current time
            // minus this value.
            defaultTimeout = System.currentTimeMillis();
        }

        /**
         * Each subclass builds and sends its parcel here; a RemoteException from the binder passes
         * on to the caller.
         */
        public abstract void send() throws RemoteException;
    }
}
