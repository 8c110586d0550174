/*
 * Lists Parcel entries as address rows with two address lines, a mobile number, city, state, zip
 * code and country. getView sends each value through setTextOrHide, which hides the value's parent
 * container when the value is null, empty or the string "null", and otherwise shows the container
 * with the text. getAddress returns the typed Parcel at a position.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Parcel;

import java.util.ArrayList;
import java.util.List;

public class UsAddressAdapter extends BaseAdapter {

	private Context context;
	private List items = new ArrayList();

	public UsAddressAdapter(Context context) {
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

	public Parcel getAddress(int position) {
		return (Parcel) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when setItems replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.layout_us_addresse_list_item, null);

		Parcel item = (Parcel) items.get(position);

		TextView tvAddress1 = (TextView) view.findViewById(R.id.tv_address_1);
		TextView tvAddress2 = (TextView) view.findViewById(R.id.tv_address_2);
		TextView tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
		TextView tvCity = (TextView) view.findViewById(R.id.tv_city);
		TextView tvState = (TextView) view.findViewById(R.id.tv_state);
		TextView tvZip = (TextView) view.findViewById(R.id.tv_zip);
		TextView tvCountry = (TextView) view.findViewById(R.id.tv_country);

		// Each field is handled on its own, so a row with only a city and a country shows just
		// those two containers.
		setTextOrHide(tvAddress1, item.getAddress1());
		setTextOrHide(tvAddress2, item.getAddress2());
		setTextOrHide(tvMobile, item.getTel1());
		setTextOrHide(tvCity, item.getCity());
		setTextOrHide(tvCountry, item.getCountry());
		setTextOrHide(tvZip, item.getZipCode());
		setTextOrHide(tvState, item.getState());

		return view;
	}

	private void setTextOrHide(TextView tv, String text) {

		// Hiding the parent removes everything in that container along with the value.
		View v = (View) tv.getParent();

		if (text == null || text.isEmpty() || text.equals("null")) {
			v.setVisibility(View.GONE);
		} else {
			v.setVisibility(View.VISIBLE);
			// Text is written only when the container is shown. A hidden container in a recycled
			// row keeps the earlier entry's text but stays out of view until a later entry sets it
			// again.
			tv.setText(text);
		}

	}

}
