package adinternal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

// Stand-in for the ad SDK's native ad loader builder: it keeps the listeners, and a request is
// answered with one placeholder ad for each registered ad listener.
public class AdLoaderBuilder {
    public ContentAdListener contentAdListener;
    public AppInstallListener appInstallListener;
    public NativeAdOptionsRequest options;
    public AdListenerWrapper adListener;

    public void setContentAdListener(ContentAdListener listener) throws RemoteException {
        this.contentAdListener = listener;
    }

    public void setAppInstallAdListener(AppInstallListener listener) throws RemoteException {
        this.appInstallListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsRequest options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public AdLoaderBuilder buildAdLoader() throws RemoteException {
        return this;
    }

    /**
     * Answers at once and synchronously with placeholder ads and ignores the request, where the
     * real SDK loads ads over the network asynchronously.
     */
    public void deliver(AdRequest request) {
        if (contentAdListener != null) {
            contentAdListener.listener.onContentAdLoaded(new NativeContentAd("Ad", new ColorDrawable(Color.LTGRAY)));
        }
        if (appInstallListener != null) {
            appInstallListener.listener.onAppInstallAdLoaded(new NativeAppInstallAd("Ad", new ColorDrawable(Color.LTGRAY)));
        }
    }
}
