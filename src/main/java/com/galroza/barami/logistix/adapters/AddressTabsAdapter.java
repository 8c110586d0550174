package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.af;
import android.support.v4.app.y;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.ui.screens.AddAddressFragment;
import com.galroza.barami.logistix.ui.screens.AddressListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed tabs. The order in createFragments must match the titles returned by b(int).
 */
public class AddressTabsAdapter extends af {

	private List fragments;
	private Context context;

	public AddressTabsAdapter(y fm, Context context) {
		super(fm);
		// Fragments are built once, so a position always returns the same instance.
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
	public Fragment a(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}

	@Override
	public CharSequence b(int position) {

		String title = null;

		// Any position other than 0 or 1 gets a null title.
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
