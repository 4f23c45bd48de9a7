/*
 * Runnable that, when run, asks ApiClient for the "exit_11/" path plus ApiConfig.pathSuffix and
 * hands the reply to a BackExitJsonCallback bound to this loader's back activity.
 */
package app.peltania.listeners;

import app.peltania.api.ApiClient;
import app.peltania.api.ApiConfig;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

public class  BackExitLoader implements Runnable {
    public final BackActivity activity;

    public BackExitLoader(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiClient.request("", "exit_11/" + ApiConfig.pathSuffix, false, new BackExitJsonCallback(this));
    }
}
