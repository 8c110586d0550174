/*
 * Supplies two pickup pages: a pickup request page at position 0 and a pickup statuses page at
 * position 1. Both are created once and reused. getStatusFragment hands out the position-1
 * instance directly, so callers reach the same fragment the pager shows. Titles come from string
 * resources through the stored context.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.ui.screens.PickUpRequestFragment;
import com.galroza.barami.logistix.ui.screens.PickupStatusesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed pickup tabs. The titles in getPageTitle(int) follow the order in createFragments.
 */
public class PickupPagerAdapter extends FragmentPagerAdapter {

	private List fragments;
	private Context context;

	public PickupPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		fragments = createFragments();
		this.context = context;
	}

	private List createFragments() {
		List items = new ArrayList();
		items.add(new PickUpRequestFragment());
		items.add(new PickupStatusesFragment());
		return items;
	}

	public PickupStatusesFragment getStatusFragment() {
		// Relies on PickupStatusesFragment staying at index 1 in createFragments. If that order
		// changes, this cast throws ClassCastException.
		return (PickupStatusesFragment) fragments.get(1);
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {

		// A position other than 0 or 1 returns null.
		String title = null;

		switch (position) {
		case 0:
			title = context.getString(R.string.pickup_request);
			break;
		case 1:
			title = context.getString(R.string.pickup_status);
			break;
		}

		return title;

	}

}
