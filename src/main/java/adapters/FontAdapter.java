/*
 * Shows each font name from the given array as a TextView sample drawn in that face, loading the
 * typeface from the app's assets at bind time.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

/**
 * Grid of font samples, one per file in assets/fonts/; an empty name is the default face.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public Context context;
    /**
     * One entry per row, in display order; a non-empty entry is a file name relative to the fonts
     * folder in assets.
     */
    public String[] fontFiles;

    public FontAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String name = fontFiles[position];
        // For example, "a.ttf" is loaded from "fonts/a.ttf".
        holder.sample.setTypeface(name.isEmpty() ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), "fonts/" + name));
    }

    @Override
    public int getItemCount() {
        return fontFiles.length;
    }

    public class FontHolder extends RecyclerView.ViewHolder {
        public TextView sample;

        /**
         * The item layout's root is itself the TextView, so the inflated view is cast and used
         * directly.
         */
        public FontHolder(TextView view) {
            super(view);
            sample = view;
        }
    }
}
