package app.peltania.listeners;

import app.peltania.adapters.ThirdListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

/**
 * Runnable that sets the prepared third-list adapter on recyclerView3 when run; both references
 * are fixed at construction.
 */
public class MoreRecyclerBinderI implements Runnable {
    public final ThirdListAdapter adapter;
    public final MoreActivity activity;

    public MoreRecyclerBinderI(MoreActivity activity, ThirdListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.recyclerView3.setAdapter(this.adapter);
    }
}
