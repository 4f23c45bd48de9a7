/*
 * Runnable that, when run, sets the stored AppListAdapter on the back screen's fifthRecycler list;
 * it must run on the main thread, because Android views may only be changed there.
 */
package app.peltania.listeners;

import app.peltania.adapters.AppListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

public class BackRecyclerBinderE implements Runnable {
    public final AppListAdapter adapter;
    public final BackActivity activity;

    public BackRecyclerBinderE(BackActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.fifthRecycler.setAdapter(this.adapter);
    }
}
