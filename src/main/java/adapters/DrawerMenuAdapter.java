/*
 * Shows each MenuEntry of items as one drawer row, filling the title view with its title. Both
 * items and inflater must be set before the RecyclerView asks for rows.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.utilities.mortgagecalculator.R;

import java.util.List;

import model.MenuEntry;

/**
 * Drawer menu rows: each item of items is a MenuEntry, shown by its title.
 */
public final class DrawerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list; onBindViewHolder casts each element to MenuEntry, so any other type throws a
     * ClassCastException.
     */
    public List items;
    public LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = inflater.inflate(R.layout.drawer_row, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        title.setText(((MenuEntry) items.get(position)).title);
    }

    @Override
    public int getItemCount() {
        // Sizes the list straight from items, so a null list fails here.
        return items.size();
    }
}
