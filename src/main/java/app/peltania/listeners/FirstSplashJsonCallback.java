/*
 * Handles the reply to FirstSplashLoader's request: on success it sets the first screen's
 * isConnected flag, stores the response under "splash1_json" in prefStore, then calls
 * saveSplashTime before checkSplashTime; failures are ignored, leaving both unchanged.
 */
package app.peltania.listeners;

import app.peltania.api.ApiClient;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

public class FirstSplashJsonCallback implements ApiClient.ResponseListener {
    public final FirstSplashLoader owner;

    public FirstSplashJsonCallback(FirstSplashLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int errorCode, String str) {
        this.owner.activity.isConnected = true;
        System.out.println("Response-" + str);
        System.out.println("Code-" + errorCode);
        // Cache the server response before refreshing the screen
        this.owner.activity.prefStore.setValue("splash1_json", str);
        this.owner.activity.saveSplashTime();
        this.owner.activity.checkSplashTime();
    }

    @Override
    public void onFailure(int errorCode, String str) {
    }
}
