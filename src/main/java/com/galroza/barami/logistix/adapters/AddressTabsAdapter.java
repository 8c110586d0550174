/*
 * Supplies a pager with two pages: the address list at position 0 and the add-address form at
 * position 1. Each page is created once in the constructor, and getItem returns that same instance
 * every time. Titles come from string resources through the stored context.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.ui.screens.AddAddressFragment;
import com.galroza.barami.logistix.ui.screens.AddressListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed tabs. The order in createFragments must match the titles returned by getPageTitle(int).
 */
public class AddressTabsAdapter extends FragmentPagerAdapter {

	private List fragments;
	private Context context;

	public AddressTabsAdapter(FragmentManager fm, Context context) {
		super(fm);
		fragments = createFragments();
		this.context = context;
	}

	private List createFragments() {
		List items = new ArrayList();
		items.add(new AddressListFragment());
		items.add(new AddAddressFragment());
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
			title = context.getString(R.string.addresses);
			break;
		case 1:
			title = context.getString(R.string.add_address);
			break;
		}

		return title;

	}

}
