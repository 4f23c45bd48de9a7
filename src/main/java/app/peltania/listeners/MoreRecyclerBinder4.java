/*
 * Defers attaching an AppListAdapter to the fourth of MoreActivity's lists. The adapter is built
 * beforehand and handed over here, and the view changes only when run is called, on whichever
 * thread runs it.
 */
package app.peltania.listeners;

import app.peltania.adapters.AppListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

/**
 * Runnable that sets the prepared fourth-list adapter on recyclerView4 when run; both references
 * are fixed at construction.
 */
public class MoreRecyclerBinder4 implements Runnable {
    public final AppListAdapter adapter;
    public final MoreActivity activity;

    public MoreRecyclerBinder4(MoreActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.recyclerView4.setAdapter(this.adapter);
    }
}
