/*
 * Hosts a ViewPager whose pages come from BranchPagerAdapter, with a tab strip above it.
 * onCreateView inflates the shared pager layout, tints the strip's tab indicator with main_green
 * and attaches the adapter.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.BranchPagerAdapter;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

public class AddressPagerFragment extends ActivityFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pager_layout, null);

        ViewPager viewPager = (ViewPager) layout.findViewById(R.id.vp_main);
        PagerTabStrip strip = (PagerTabStrip) layout.findViewById(R.id.pts_main);
        strip.setTabIndicatorColor(getResources().getColor(R.color.main_green));

        viewPager.setAdapter(createAdapter());
        return layout;
    }

    private BranchPagerAdapter createAdapter() {
        // The child fragment manager ties any fragments the adapter adds to this fragment rather
        // than to the activity.
        return new BranchPagerAdapter(getChildFragmentManager(), getActivity());
    }
}
