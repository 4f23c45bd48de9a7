/*
 * Defers attaching an AppListAdapter to the fifth of MoreActivity's lists. The adapter is built
 * beforehand and handed over here, and the view changes only when run is called, on whichever
 * thread runs it.
 */
package app.peltania.listeners;

import app.peltania.adapters.AppListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

/**
 * Runnable that attaches the prepared fifth-list adapter to recyclerView5 when run; both
 * references are fixed at construction.
 */
public class MoreRecyclerBinder5 implements Runnable {
    public final AppListAdapter adapter;
    public final MoreActivity activity;

    public MoreRecyclerBinder5(MoreActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.recyclerView5.setAdapter(this.adapter);
    }
}
