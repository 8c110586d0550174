/*
 * Hosts a ViewPager whose pages come from a ParcelPagerAdapter built from the quote. The quote is
 * restored from the arguments each time the view is created.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.ParcelPagerAdapter;
import com.galroza.barami.logistix.data.api.model.Quote;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

/**
 * Shows one Quote as tabbed pages under a tab strip in main_green.
 */
public class ParcelDetailFragment extends ActivityFragment {

  private Quote quote;

  /**
   * The framework needs this constructor to rebuild the fragment. The quote then comes only from
   * the restored arguments.
   */
  public ParcelDetailFragment() {
  }

  /** The quote is kept in the arguments too, so a fragment that the system rebuilds has it. */
  public ParcelDetailFragment(Quote quote) {
    this.quote = quote;
    setArguments(new Bundle());
    getArguments().putSerializable("quote", quote);
  }

  @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The quote is read from the arguments, not the field, so a rebuilt fragment works. Arguments
    // that lack "quote" leave it null.
    quote = (Quote) getArguments().getSerializable("quote");
    View view = layoutInflater.inflate(R.layout.fragment_pager_layout, null);
    ViewPager pager = (ViewPager) view.findViewById(R.id.vp_main);
    PagerTabStrip tabStrip = (PagerTabStrip) view.findViewById(R.id.pts_main);
    tabStrip.setTabIndicatorColor(getResources().getColor(R.color.main_green));
    pager.setAdapter(createPagerAdapter());
    return view;
  }

  private ParcelPagerAdapter createPagerAdapter() {
    // The child fragment manager ties the pager's page fragments to this fragment's lifecycle.
    return new ParcelPagerAdapter(getChildFragmentManager(), quote, getContext());
  }
}
