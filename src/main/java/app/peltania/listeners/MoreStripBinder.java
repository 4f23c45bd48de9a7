/*
 * Runnable that, when run, sets the stored AppListAdapter on MoreActivity's recyclerView6; it must
 * run on the main thread, since Android views may only be changed there.
 */
package app.peltania.listeners;

import app.peltania.adapters.AppListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

public class MoreStripBinder implements Runnable {
    public final AppListAdapter adapter;
    public final MoreActivity activity;

    public MoreStripBinder(MoreActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.recyclerView6.setAdapter(this.adapter);
    }
}
