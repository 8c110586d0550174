/*
 * Handles the reply to PickUpRequestFragment's order request. On success it shows a notice, moves
 * the parent pager to its second page and has the pager's status fragment reload its statuses.
 * onStart and onFinish turn the activity's indeterminate progress indicator on and off, and
 * onFinish also clears the host's loader field.
 */
package com.galroza.barami.logistix.ui.screens;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.PickupPagerAdapter;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.SpareModel;

class OrderSuccessCallback implements Callback {
    final PickUpRequestFragment host;

    OrderSuccessCallback(PickUpRequestFragment pickUpRequestFragment) {
        this.host = pickUpRequestFragment;
    }

    @Override
    public void onData(Object model) {
        // The model must be a SpareModel; any other type throws ClassCastException here.
        onOrderSuccess((SpareModel) model);
    }

    public void onOrderSuccess(SpareModel model) {
        Toast.makeText(host.getActivity(), R.string.order_success, Toast.LENGTH_LONG).show();
        // host.getParentFragment() must return a PagerFragment and its pager's adapter must be a
        // PickupPagerAdapter, or these casts throw ClassCastException.
        final ViewPager pager = ((PagerFragment) host.getParentFragment()).getPager();
        // Index 1 is the pager's second page, because ViewPager positions count from zero.
        pager.setCurrentItem(1);
        PickupPagerAdapter adapter = (PickupPagerAdapter) pager.getAdapter();
        PickupStatusesFragment statusFragment = adapter.getStatusFragment();
        statusFragment.loadStatuses();
    }

    @Override
    public void onStart() {
        host.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(host.getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        host.getActivity().setProgressBarIndeterminateVisibility(false);
        host.loader = null;
    }
}
