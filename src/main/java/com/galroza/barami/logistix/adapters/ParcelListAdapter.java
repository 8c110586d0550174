/*
 * Renders a list of Quote entries as parcel rows showing the receiver's name, the tracking id and
 * a paid or unpaid marker. setItems replaces the backing list and refreshes. getView reads the
 * quote at the given position and writes every field of the row, so recycled rows never carry
 * another quote's data. getParcel gives callers the typed Quote for a position.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Quote;

import java.util.ArrayList;
import java.util.List;

public class ParcelListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Empty until setItems is called, so the list shows no rows at first. setItems swaps in the
     * caller's list itself rather than a copy.
     */
    private List items = new ArrayList();

    public ParcelListAdapter(Context context) {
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
        return getParcel(position);
    }

    public Quote getParcel(int position) {
        // The cast is unchecked, so a list element of another type fails here with
        // ClassCastException.
        return (Quote) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // Inflates only when there is no recycled row. The four views below are looked up by id on
        // every call, whether the row is new or reused.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.layout_parcel_list_item, null);

        TextView tvReceiver = (TextView) view.findViewById(R.id.tv_receiver);
        TextView tvTracking = (TextView) view.findViewById(R.id.tv_tracking_id);
        TextView tvRed = (TextView) view.findViewById(R.id.tv_status_red);
        TextView tvGreen = (TextView) view.findViewById(R.id.tv_status_green);

        Quote item = (Quote) items.get(position);

        // The receiver's first and last name share one line, separated by a space.
        tvReceiver.setText(item.getReceiverFirstName() + " " + item.getReceiverLastName());
        tvTracking.setText(item.getTracking());

        // Exactly one marker shows: green when the parcel is paid, red otherwise.
        // Each branch sets both visibilities because a recycled row keeps its previous state.
        if (item.isPaid()) {
            tvRed.setVisibility(View.GONE);
            tvGreen.setVisibility(View.VISIBLE);
        } else {
            tvRed.setVisibility(View.VISIBLE);
            tvGreen.setVisibility(View.GONE);
        }

        return view;
    }

}
