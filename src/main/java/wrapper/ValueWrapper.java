/*
 * Lets any value travel as a local Binder. asBinder returns the wrapper itself, so in the same
 * process the binder read back is this object and its value can be reached by casting.
 */
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that carries a value, so the value can go into a parcel as an interface.
 */
public class ValueWrapper<T> extends Binder implements IInterface {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
