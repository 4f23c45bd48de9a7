/*
 * Click handler that cancels the back screen: it reports RESULT_CANCELED, dismisses the activity's
 * dialog, then finishes this activity and the activities below it that share its task affinity.
 */
package app.peltania.listeners;

import android.app.Activity;
import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

public class BackCloseClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackCloseClickListener(BackActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The result is set before finish so that whoever started this activity gets it.
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.dialog.dismiss();
        this.activity.finish();

        this.activity.finishAffinity();

    }
}
