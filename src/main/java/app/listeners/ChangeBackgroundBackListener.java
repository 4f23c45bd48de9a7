/*
 * Sends a click on the change-background screen's back control to that activity's onBackPressed,
 * giving it the same handling as the hardware back key.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ChangeBackgroundActivity;

public class ChangeBackgroundBackListener implements View.OnClickListener {

    public final ChangeBackgroundActivity activity;

    public ChangeBackgroundBackListener(ChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
