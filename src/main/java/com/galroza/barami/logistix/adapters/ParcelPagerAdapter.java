/*
 * Builds two pages for one Quote: parcel info at position 0 and parcel declaration at position 1.
 * Both fragments receive the same quote object in the constructor. They live as long as the
 * adapter, and getItem returns them by index. Titles come from string resources via the stored
 * context. The quote is fixed once the adapter is built, and no method here replaces it.
 */
package com.galroza.barami.logistix.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Quote;
import com.galroza.barami.logistix.ui.screens.ParcelDeclarationFragment;
import com.galroza.barami.logistix.ui.screens.ParcelInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed pages for one quote. The titles in getPageTitle(int) follow the order in createFragments.
 */
public class ParcelPagerAdapter extends FragmentPagerAdapter {

    private List fragments;
    private Context context;

    public ParcelPagerAdapter(FragmentManager fm, Quote quote, Context context) {
        super(fm);
        // The fragments are built before context is stored, which is fine because createFragments
        // uses only the quote.
        fragments = createFragments(quote);
        this.context = context;
    }

    private List createFragments(Quote quote) {
        List items = new ArrayList();
        items.add(new ParcelInfoFragment(quote));
        items.add(new ParcelDeclarationFragment(quote));
        return items;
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
                title = context.getString(R.string.parcel_info);
                break;
            case 1:
                title = context.getString(R.string.parcel_delaration);
                break;
        }

        return title;

    }

}
