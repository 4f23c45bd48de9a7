/*
 * Lists apps from three parallel lists of strings. Each bind loads the icon URL through Glide into
 * the row's ImageView and sets the name. A tap builds an ACTION_VIEW intent from the link at the
 * same index and starts it from the adapter's context, so the system picks the app that handles
 * the link.
 */
package app.peltania.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

/**
 * A list of apps: links, icon URLs and names share their index. Each item shows the icon and the
 * name; a tap opens the link.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    public final Context context;
    /**
     * Parallel lists: index i of each belongs to the same app. links and iconUrls must be at least
     * as long as names, since names sets the count.
     */
    public final ArrayList<String> links, iconUrls, names;

    public AppListAdapter(Context context, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.iconUrls = iconUrls;
        this.names = names;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads asynchronously and replaces any earlier request on the same ImageView, so a
        // recycled row does not keep a previous app's icon.
        Glide.with(context).load(iconUrls.get(position)).into(holder.icon);
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.app_icon);
            name = (TextView) itemView.findViewById(R.id.app_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(getAdapterPosition()))));
        }
    }
}
