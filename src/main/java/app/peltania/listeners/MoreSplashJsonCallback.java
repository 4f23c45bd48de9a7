/*
 * Handles the reply to MoreSplashLoader's request: on success it sets MoreActivity's isConnected
 * flag, stores the response under "splash1_json", the key the first screen's callback also uses,
 * then calls saveSplashTime before checkSplashTime; failures are ignored.
 */
package app.peltania.listeners;

import app.peltania.api.ApiClient;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

public class MoreSplashJsonCallback implements ApiClient.ResponseListener {
    public final MoreSplashLoader owner;

    public MoreSplashJsonCallback(MoreSplashLoader owner) {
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
