/*
 * Supplies a pager with two branch pages: UsAddressFragment2 at position 0 and UsAddressFragment
 * at position 1. Both are created once in the constructor, and getItem returns the same instances
 * each time. Titles are read from string resources through the stored context and follow that
 * order.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.ui.screens.UsAddressFragment;
import com.galroza.barami.logistix.ui.screens.UsAddressFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed branch tabs. The order in createFragments must match the titles returned by getPageTitle(int).
 */
public class BranchPagerAdapter extends FragmentPagerAdapter {

	private List fragments;
	private Context context;

	public BranchPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		fragments = createFragments();
		this.context = context;
	}

	private List createFragments() {
		List items = new ArrayList();
		items.add(new UsAddressFragment2());
		items.add(new UsAddressFragment());
		return items;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		// Always 2, fixed by createFragments.
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {

		// A position other than 0 or 1 falls through the switch and returns null.
		String title = null;

		switch (position) {
		case 0:
			title = context.getString(R.string.geo_brahcnes);
			break;
		case 1:
			title = context.getString(R.string.usbranches);
			break;
		}

		return title;

	}

}
