/*
 * Routes a click on the theme screen's back control to ChangeThemeActivity.onBackPressed, so it
 * acts like the system back key.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ChangeThemeActivity;

public class ChangeThemeBackListener implements View.OnClickListener {

    public final ChangeThemeActivity activity;

    public ChangeThemeBackListener(ChangeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
