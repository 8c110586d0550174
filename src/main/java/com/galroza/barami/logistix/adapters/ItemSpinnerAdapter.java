/*
 * Feeds a spinner with Stamp entries, showing each stamp's label in a single text view. The list
 * given to setItems replaces the current one and triggers a refresh, and the other methods index
 * into it. Ids come from the stamp's status, not from its position.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Stamp;

import java.util.ArrayList;
import java.util.List;

public class ItemSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List items = new ArrayList();

    public ItemSpinnerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Accepts only an ArrayList and keeps the caller's reference. The adapter sees any later
     * change the caller makes to that list, but the view redraws only on the next
     * notifyDataSetChanged.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getStamp(position);
    }

    public Stamp getStamp(int position) {
        // The cast is unchecked, so a non-Stamp element fails here with ClassCastException.
        return (Stamp) items.get(position);
    }

    /**
     * The id is the stamp's status, so stamps with equal statuses share an id.
     */
    @Override
    public long getItemId(int position) {
        return ((Stamp) items.get(position)).getStatus();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A new row is inflated only when the spinner offers none to reuse. The label is set in
        // both cases, so a reused row never shows an old label.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.layout_spinner_item, null);

        TextView name = (TextView) view.findViewById(R.id.tv_name);
        name.setText(((Stamp) items.get(position)).getLabel());

        return view;
    }

}
