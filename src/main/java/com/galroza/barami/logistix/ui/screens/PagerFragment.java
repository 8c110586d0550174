/*
 * Hosts a ViewPager under a tab strip tinted with the app's main green. The pages come from a
 * PickupPagerAdapter built on the child fragment manager. getPager exposes the pager once
 * onCreateView has set it, and it is null before that.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.PickupPagerAdapter;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

public class PagerFragment extends ActivityFragment {

    ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pager_layout, null);
        pager = (ViewPager) root.findViewById(R.id.vp_main);
        PagerTabStrip pagerTabStrip = (PagerTabStrip) root.findViewById(R.id.pts_main);
        pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.main_green));
        pager.setAdapter(buildPagerAdapter());
        return root;
    }

    public ViewPager getPager() {
        return pager;
    }

    private PickupPagerAdapter buildPagerAdapter(){
        // The child fragment manager makes the page fragments nested in this fragment, so they
        // follow its lifecycle instead of the activity's.
        return new PickupPagerAdapter(getChildFragmentManager(), getActivity());
    }
}
