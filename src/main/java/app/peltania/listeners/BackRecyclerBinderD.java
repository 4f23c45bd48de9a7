package app.peltania.listeners;

import app.peltania.adapters.FourthListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

/**
 * Runnable that sets the prepared adapter on fourthRecycler when run; both references are fixed at
 * construction.
 */
public class BackRecyclerBinderD implements Runnable {
    public final FourthListAdapter adapter;
    public final BackActivity activity;

    public BackRecyclerBinderD(BackActivity activity, FourthListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.fourthRecycler.setAdapter(this.adapter);
    }
}
