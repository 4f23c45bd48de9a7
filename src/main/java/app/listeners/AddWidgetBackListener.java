/*
 * Forwards a click on the add-widget screen's back control to the activity's onBackPressed, so it
 * behaves exactly like the system back key.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.AddWidgetActivity;

public class AddWidgetBackListener implements View.OnClickListener {

    public final AddWidgetActivity activity;

    public AddWidgetBackListener(AddWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
