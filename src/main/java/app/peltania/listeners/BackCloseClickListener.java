package app.peltania.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

public class BackCloseClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackCloseClickListener(BackActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Result 0 is RESULT_CANCELED. finishAffinity then also closes the activities below this
        // one that share its affinity.
        this.activity.setResult(0);
        this.activity.dialog.dismiss();
        this.activity.finish();

        this.activity.finishAffinity();

    }
}
