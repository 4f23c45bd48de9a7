package app.peltania.listeners;

import app.peltania.adapters.FifthListAdapter;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

/**
 * Runnable that attaches the prepared fifth-list adapter to recyclerView5 when run; both
 * references are fixed at construction.
 */
public class MoreRecyclerBinder implements Runnable {
    public final FifthListAdapter adapter;
    public final MoreActivity activity;

    public MoreRecyclerBinder(MoreActivity activity, FifthListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.recyclerView5.setAdapter(this.adapter);
    }
}
