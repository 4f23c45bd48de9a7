/*
 * Defers attaching an AppListAdapter to the first of MoreActivity's lists. The adapter is built
 * beforehand and handed over here, and the view changes only when run is called, on whichever
 * thread runs it.
 */
package app.peltania.listeners;

import app.peltania.adapters.AppListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

/**
 * Runnable that sets the prepared first-list adapter on recyclerView1 when run; both references
 * are fixed at construction.
 */
public class MoreRecyclerBinder1 implements Runnable {
    public final AppListAdapter adapter;
    public final MoreActivity activity;

    public MoreRecyclerBinder1(MoreActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.recyclerView1.setAdapter(this.adapter);
    }
}
