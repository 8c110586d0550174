/*
 * Lists Schedule entries as pickup status rows showing the create date, admin response date,
 * description, assigned tracking and status name. getView fills each field through setTextOrHide,
 * which hides the field's parent container when there is nothing to show, so a row shows only the
 * fields its entry has. Both dates pass through Utils.formatDate with a day/month/year, 24-hour
 * pattern before display.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Schedule;

import java.util.ArrayList;
import java.util.List;

public class PickupStatusAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-private rather than private, so classes in the same package can reach this list
	 * directly.
	 */
	List items = new ArrayList();

	public PickupStatusAdapter(Context context) {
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
		return getStatus(position);
	}

	public Schedule getStatus(int position) {
		return (Schedule) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.layout_pickup_status_item, null);

		Schedule item = (Schedule) items.get(position);

		TextView tvCreateDate = (TextView) view.findViewById(R.id.tv_status_create_Date);
		TextView tvAnswerDate = (TextView) view.findViewById(R.id.tv_status_answer_Date);
		TextView tvDescription = (TextView) view.findViewById(R.id.tv_status_description);
		TextView tvStatus = (TextView) view.findViewById(R.id.tv_status_status);
		TextView tvTracking = (TextView) view.findViewById(R.id.tv_status_tracking);

		// The underline flag is OR-ed into the existing flags so other paint flags stay set.
		// Repeating this on a recycled row changes nothing.
		tvTracking.setPaintFlags(tvTracking.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		setTextOrHide(tvCreateDate, Utils.formatDate(item.getCreateDate(), "dd/MM/yyyy HH:mm:ss"));
		setTextOrHide(tvAnswerDate, Utils.formatDate(item.getAdminResponseDate(), "dd/MM/yyyy HH:mm:ss"));
		setTextOrHide(tvDescription, item.getDescription());
		setTextOrHide(tvTracking, item.getAssignedTracking());
		setTextOrHide(tvStatus, item.getStatusName());

		return view;
	}

	private void setTextOrHide(TextView tv, String text) {

		// The parent container is hidden rather than the TextView alone, so everything in that
		// container disappears together with the value.
		View v = (View) tv.getParent();

		// The literal string "null" counts as missing too, alongside null and empty. For example,
		// a description of "null" hides its container.
		if (text == null || text.isEmpty() || text.equals("null")) {
			v.setVisibility(View.GONE);
		} else {
			v.setVisibility(View.VISIBLE);
		}

		// Text is set even when the container is hidden, so a recycled row never keeps a previous
		// entry's text in a hidden view.
		tv.setText(text);

	}

}
