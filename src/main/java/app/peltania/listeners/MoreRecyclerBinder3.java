/*
 * Defers attaching an AppListAdapter to the third of MoreActivity's lists. The adapter is built
 * beforehand and handed over here, and the view changes only when run is called, on whichever
 * thread runs it.
 */
package app.peltania.listeners;

import app.peltania.adapters.AppListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

/**
 * Runnable that sets the prepared third-list adapter on recyclerView3 when run; both references
 * are fixed at construction.
 */
public class MoreRecyclerBinder3 implements Runnable {
    public final AppListAdapter adapter;
    public final MoreActivity activity;

    public MoreRecyclerBinder3(MoreActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.recyclerView3.setAdapter(this.adapter);
    }
}
