/*
 * Runnable that, when run, sets the stored AppListAdapter on the first screen's appList; it must
 * run on the main thread, since Android views may only be changed there.
 */
package app.peltania.listeners;

import app.peltania.adapters.AppListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

public class FirstRecyclerBinder implements Runnable {
    public final AppListAdapter adapter;
    public final FirstActivity activity;

    public FirstRecyclerBinder(FirstActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.appList.setAdapter(this.adapter);
    }
}
