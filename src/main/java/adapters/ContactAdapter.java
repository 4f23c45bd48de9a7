/*
 * Shows contacts as name-and-number rows and lets a search narrow them through the Filterable
 * contract. The adapter keeps two lists: contacts, the full set it was given, and shown, which the
 * rows and clicks read. Filtering scans contacts off the UI thread, then publishResults swaps
 * shown and redraws, so a tap always maps its row back through shown to the contact the user saw.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import callbacks.ContactSelectionListener;
import models.Contact;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

/**
 * Rows of contacts (name and number), narrowed by a filter on the typed text; a tap tells the
 * listener which contact was picked.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> implements Filterable {

    public final Context context;
    /**
     * Every contact. The screens refill this same list, so while no text is typed the rows follow it.
     */
    public final List<Contact> contacts;
    /**
     * What the rows display. It starts as the same list as contacts and is replaced by a fresh
     * list of matches whenever the query is not empty.
     */
    public List<Contact> shown;
    public final ContactSelectionListener listener;

    public ContactAdapter(Context context, List<Contact> contacts, ContactSelectionListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.shown = contacts;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Contact contact = shown.get(position);
        holder.name.setText(contact.name);
        holder.number.setText(contact.number);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * Keeps the contacts whose name or number holds the text, case aside; empty text shows them all.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Both sides are lower-cased, so "ann" matches a contact named "Anna".
                String query = text.toString().toLowerCase();
                List<Contact> found = new ArrayList<>();
                for (Contact contact : contacts) {
                    if (contact.name.toLowerCase().contains(query) || contact.number.toLowerCase().contains(query))
                        found.add(contact);
                }
                FilterResults results = new FilterResults();
                // An empty query returns the full list itself rather than the copy, so shown goes
                // back to tracking later refills of contacts.
                results.values = query.isEmpty() ? contacts : found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Runs on the UI thread, so swapping shown and notifying here keeps the row count
                // and the bind calls consistent.
                shown = (List<Contact>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final TextView number;

        public Holder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            number = (TextView) view.findViewById(R.id.number);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads from shown, not contacts, because positions refer to the filtered rows; with
            // "ann" typed, row 0 is the first match.
            Contact contact = shown.get(getAdapterPosition());
            listener.onContactSelected(contact.name, contact.number);
        }
    }
}
