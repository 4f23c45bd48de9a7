/*
 * Click handler on the back screen that dismisses its dialog and then opens FirstActivity; the
 * back activity is not finished here, so only the new screen is started on top of it.
 */
package app.peltania.listeners;

import android.content.Intent;
import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

public class BackExitClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackExitClickListener(BackActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
        this.activity.startActivity(new Intent(this.activity, FirstActivity.class));
    }
}
