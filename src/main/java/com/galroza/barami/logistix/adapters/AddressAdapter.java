/*
 * Backs a list of Details entries, one row per entry showing a personal id and a full name.
 * setItems swaps in the caller's list and refreshes the view, and getCount, getItem and getView
 * all read that same list, so positions map straight onto it. Rows are reused when the list view
 * hands one back.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Details;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount returns 0 until setItems is first called. setItems replaces this
     * reference with the caller's list rather than copying it.
     */
    private List items = new ArrayList();

    public AddressAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    public Details getAddress(int position) {
        // The cast is unchecked, so every element passed in through setItems must be a Details, or
        // this throws ClassCastException.
        return (Details) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new row is inflated only when no recycled one is given. Both text fields are
        // overwritten below, so a reused row keeps no stale text.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.layout_address_list_item, null);

        TextView tvPerson = (TextView) view.findViewById(R.id.tv_person);
        TextView tvPersonal = (TextView) view.findViewById(R.id.tv_personal);

        Details item = (Details) items.get(position);

        tvPersonal.setText(item.getPersonalId());
        // First and last name share one line, joined by a single space.
        tvPerson.setText(item.getFirstName() + " " + item.getLastName());

        return view;
    }

}
