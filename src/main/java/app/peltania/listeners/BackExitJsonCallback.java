/*
 * Handles the reply to BackExitLoader's request: on success it sets the back screen's isRetry
 * flag, stores the response under "exit_json" in its prefs, then calls saveSplashTime before
 * checkSplashTime; failures are ignored, leaving the flag and stored value unchanged.
 */
package app.peltania.listeners;

import app.peltania.api.ApiClient;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

public class BackExitJsonCallback implements ApiClient.ResponseListener {
    public final BackExitLoader owner;

    public BackExitJsonCallback(BackExitLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int errorCode, String str) {
        this.owner.activity.isRetry = true;
        System.out.println("Response-" + str);
        System.out.println("Code-" + errorCode);
        // Cache the server response before refreshing the screen
        this.owner.activity.prefs.setValue("exit_json", str);
        this.owner.activity.saveSplashTime();
        this.owner.activity.checkSplashTime();
    }

    @Override
    public void onFailure(int errorCode, String str) {
    }
}
