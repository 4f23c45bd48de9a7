/*
 * Runnable that, when run, asks ApiClient for the "splash_11/" path plus ApiConfig.pathSuffix and
 * routes the reply to a MoreSplashJsonCallback bound to this loader's MoreActivity.
 */
package app.peltania.listeners;

import app.peltania.api.ApiClient;
import app.peltania.api.ApiConfig;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

public class MoreSplashLoader implements Runnable {
    public final MoreActivity activity;

    public MoreSplashLoader(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiClient.request("", "splash_11/" + ApiConfig.pathSuffix, false, new MoreSplashJsonCallback(this));
    }
}
