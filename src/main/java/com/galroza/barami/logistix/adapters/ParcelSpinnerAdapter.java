/*
 * Feeds a spinner with Option entries, starting either from a single placeholder option or from a
 * caller's list. addItem and addAll append to the current list, while setItems replaces it with
 * the caller's list, so any appends after setItems land in that caller's list. Each row shows the
 * option's label and carries the Option itself as its tag.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Option;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter over Option entries. The item id is the option's id, not its position.
 */
public class ParcelSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List items = new ArrayList();

    public ParcelSpinnerAdapter(Context context, Option selectOption) {
        this.context = context;

        // The field initializer has already made items empty at this point, so the given option
        // always becomes entry 0.
        if (items.size() == 0)
            addItem(selectOption);
    }

    public ParcelSpinnerAdapter(Context context, List items) {
        this.context = context;
        setItems(items);
    }

    public void addItem(Option item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List items) {
        // Each element is cast to Option through an unchecked cast, so a list holding another type
        // fails here inside the loop.
        for (Option item : (List<Option>) items)
            this.items.add(item);
        notifyDataSetChanged();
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
        return getOption(position);
    }

    public Option getOption(int position) {
        return (Option) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // For example, an option whose id is 7 reports id 7 wherever it sits, so two options with
        // equal ids share an id.
        return ((Option) items.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.layout_spinner_item, null);

        TextView name = (TextView) view.findViewById(R.id.tv_name);
        name.setText(((Option) items.get(position)).getLabel());

        // The tag lets code holding only the row view get back the Option it shows.
        view.setTag(items.get(position));

        return view;
    }

}
