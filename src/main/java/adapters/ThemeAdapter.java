/*
 * Shows theme icons in a grid and, on a tap, stores the chosen index in the shared preferences
 * before notifying the listener. Binding only sets the icon, so nothing in the grid marks the
 * saved theme. The order of the icons array defines the theme indices that are written.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.AppPreferences;
import callbacks.ThemeApplyListener;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

/**
 * Grid of theme icons. A tap saves the theme's position under themeKey and tells the listener.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    public Context context;
    /**
     * Drawable resource ids. The array index is the value saved for that theme, so reordering the
     * array changes which theme a saved value means.
     */
    public int[] icons;
    public ThemeApplyListener listener;
    public AppPreferences prefs;

    public ThemeAdapter(Context context, int[] icons, ThemeApplyListener listener) {
        this.context = context;
        this.icons = icons;
        this.listener = listener;
        prefs = AppPreferences.getInstance(context);
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    public class ThemeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;

        public ThemeHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_theme);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getTheme() reads this position back as an index into ImageUtils.dialpadIcons.
            prefs.preferences.edit().putInt(prefs.themeKey, getAdapterPosition()).commit();
            // Called after commit, which writes synchronously, so the listener already sees the
            // new value when it reads themeKey.
            listener.onThemeApplied();
        }
    }
}
