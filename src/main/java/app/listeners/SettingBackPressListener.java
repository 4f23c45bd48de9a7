/*
 * Forwards a click on the settings screen's back control to SettingActivity.onBackPressed, so it
 * acts like the system back key.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;

public class SettingBackPressListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingBackPressListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
