package remote;

import android.os.IInterface;

/**
 * The interface of the remote service; the calls reach it through {@link RemoteApiProxy}.
 */
public interface RemoteApi extends IInterface {
}
