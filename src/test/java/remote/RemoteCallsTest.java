/*
 * Checks how SendConfigCall, SendObjectCall and SendBundleCall lay out each Parcel. ServiceEnd
 * plays the remote side: it reads every transaction in the order the calls must write it and
 * appends each value to got, so one list comparison checks codes, order and values together. The
 * calls reach it through RemoteService, which is built on that Binder.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import holder.ServiceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wrapper.ValueWrapper;

/** Job 29: the calls write their values in order and send transactions 2, 4 and 8 through the binder. */
@RunWith(RobolectricTestRunner.class)
public class RemoteCallsTest {

    /** The service's end: checks the token and reads back what each transaction carries. */
    static class ServiceEnd extends Binder {
        /**
         * Codes and values in the order they were read, across all transactions this binder
         * receives.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the parcel starts with the remote.RemoteApi token, so every call must
            // write it first.
            data.enforceInterface("remote.RemoteApi");
            got.add(code);
            // Transaction 8 carries no strings, while 2 and 4 start with two.
            if (code != 8) {
                got.add(data.readString());
                got.add(data.readString());
            }
            // Transaction 4 sends its value as a strong binder that must be a ValueWrapper. The
            // others send an int flag (0 for a null bundle) and then the bundle, of which only key
            // k is kept.
            if (code == 4) {
                got.add(((ValueWrapper<?>) data.readStrongBinder()).value);
            } else {
                got.add(data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data).getString("k"));
            }
            if (code == 2) {
                got.add(data.readInt());
            }
            // Every transaction ends with a long timeout, and the reply carries only the
            // no-exception marker.
            if (code != 8) {
                got.add(data.readInt());
            }
            got.add(data.readLong());
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void callsWriteValuesInOrderThroughBinder() throws Exception {
        ServiceEnd end = new ServiceEnd();
        ServiceHolder holder = new ServiceHolder(new RemoteService(end));
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Object value = new Object();

        new SendConfigCall(holder.service, 42L, "pkg", "act", extras, true, true).send();
        SendObjectCall object = new SendObjectCall(holder.service, "key", "tag", value, true);
        object.send();
        SendBundleCall bundle = new SendBundleCall(holder.service, extras);
        bundle.send();

        // Trace for code 2: pkg, act, bundle value v, flags 1 and 1, then the given 42. Codes 4
        // and 8 carry no timeout argument and send their defaultTimeout.
        assertEquals(Arrays.asList(2, "pkg", "act", "v", 1, 1, 42L,
                4, "key", "tag", value, 1, object.defaultTimeout,
                8, "v", bundle.defaultTimeout), end.got);
    }

    @Test
    public void flagsAlwaysTrueAndNullTimeoutFallsBackToDefault() throws Exception {
        ServiceEnd end = new ServiceEnd();
        RemoteService service = new RemoteService(end);
        long before = System.currentTimeMillis();

        // A null timeout is sent as the call's defaultTimeout, which is at least the time the test
        // began. Null activity and extras arrive as null, the first false flag still goes out as
        // 1, and the second goes out as 0.
        SendConfigCall config = new SendConfigCall(service, null, "pkg", null, null, false, false);
        config.send();
        new SendObjectCall(service, "key", null, null, false).send();

        assertTrue(config.defaultTimeout >= before);
        assertEquals(Arrays.asList(2, "pkg", null, null, 1, 0, config.defaultTimeout),
                end.got.subList(0, 7));
        // Index 11 is SendObjectCall's flag: 7 entries from code 2, then 4, key, null, null, flag.
        // It is sent as 1 although false was passed.
        assertEquals(1, end.got.get(11));
    }
}
