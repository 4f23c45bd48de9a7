/*
 * Binds background thumbnails from a list of ThemeItem into a RecyclerView grid and reports taps
 * by adapter position. Each bind reads the saved background position from the shared
 * AppPreferences and shows the check mark only on the matching row, so the mark follows whatever
 * was last stored. A tap writes nothing itself. The listener decides what happens, and rows must
 * be rebound before a newly saved position shows its mark.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import app.ui.AppPreferences;
import callbacks.BackgroundSelectListener;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import theme.ThemeItem;

/**
 * Grid of backgrounds; item 0 is the gallery entry. The position saved under bgPosKey is marked
 * as chosen, and a tap is passed to the listener.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundHolder> {
    public Context context;
    /**
     * Indexed by adapter position, including the gallery entry at 0, so every item must carry a
     * thumbRes.
     */
    public ArrayList<ThemeItem> items;
    public BackgroundSelectListener listener;
    public AppPreferences prefs;

    public BackgroundAdapter(Context context, ArrayList<ThemeItem> items, BackgroundSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Fetched once; every bind reads the saved position through this shared instance.
        prefs = AppPreferences.getInstance(context);
    }

    @Override
    public BackgroundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundHolder(LayoutInflater.from(context).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(BackgroundHolder holder, int position) {
        holder.image.setImageResource(items.get(position).thumbRes);
        // The position is saved as text, e.g. "3", when a crop of that item is confirmed.
        boolean chosen = ("" + position).equals(prefs.preferences.getString(prefs.bgPosKey, ""));
        holder.chosen.setVisibility(chosen ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image, chosen;

        public BackgroundHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_background);
            chosen = (ImageView) view.findViewById(R.id.iv_chosen);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place in the list, so the listener can
            // index items with it directly.
            listener.onBackgroundSelected(getAdapterPosition());
        }
    }
}
