/*
 * Static helpers that encode values in a layout the receiving side must read back in the same
 * order: an int presence marker before a bundle, an int for a boolean, and a strong binder for an
 * interface.
 */
package remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes the values of the remote calls into a parcel.
 */
public final class ParcelWriter {

    /**
     * 0 for a null bundle, else 1 and the bundle.
     */
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        // true is written as 1 and false as 0, taking a full int like the other values.
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * The interface's binder, or null.
     */
    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, which the reader gets back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
