/*
 * Builds the status filter entries for the parcel list from a count response. Each entry is a
 * Stamp that pairs a localized label, with its count formatted in, with a status number. The list
 * replaces the fragment's filterItems and goes straight to filterAdapter. The progress indicator
 * shows from onStart to onFinish, and onFinish clears filtersTask so loadFilters can run again.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.model.Stamp;
import com.galroza.barami.logistix.model.ShipmentCounts;

import java.util.ArrayList;

class FilterCountCallback implements Callback {
    final ParcelListFragment fragment;

    FilterCountCallback(ParcelListFragment parcelListFragment) {
        fragment = parcelListFragment;
    }

    @Override
    public void onData(Object o) {
        onFilterCountsLoaded((ShipmentCounts) o);
    }

    public void onFilterCountsLoaded(ShipmentCounts result) {
        ArrayList array = new ArrayList();
        // -1 marks the total entry and is the same value the fragment's selectedFilterId starts
        // with; the other entries run from 1 to 6. If the template holds one %d and getTotal() is
        // 12, the label shows 12.
        array.add(new Stamp(String.format(fragment.getString(R.string.all), result.getTotal()), -1));
        array.add(new Stamp(String.format(fragment.getString(R.string.value_received), result.getCreated()), 1));
        array.add(new Stamp(String.format(fragment.getString(R.string.value_packed), result.getPacked()), 2));
        array.add(new Stamp(String.format(fragment.getString(R.string.value_sent), result.getSent()), 3));
        array.add(new Stamp(String.format(fragment.getString(R.string.value_transit), result.getTransit()), 4));
        array.add(new Stamp(String.format(fragment.getString(R.string.value_branch), result.getBranch()), 5));
        array.add(new Stamp(String.format(fragment.getString(R.string.value_done), result.getDone()), 6));
        // Kept on the fragment so its onResume can refill the adapter without a new request.
        fragment.filterItems = array;
        fragment.filterAdapter.setItems(fragment.filterItems);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onError(String string) {
        Toast.makeText(fragment.getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        fragment.filtersTask = null;
    }
}
