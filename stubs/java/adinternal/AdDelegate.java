package adinternal;

import android.os.RemoteException;

// Stand-in for the ad SDK's remote delegate of a native ad: it gives the text assets, here one word.
public class AdDelegate {
    public final String text;

    public AdDelegate(String text) {
        this.text = text;
    }

    public String getBody() throws RemoteException {
        return text;
    }

    public String getCallToAction() throws RemoteException {
        return text;
    }

    public String getAdvertiser() throws RemoteException {
        return text;
    }
}
