/*
 * Opens the detail screen for a tapped parcel. The row position picks the parcel from
 * parcelAdapter, and the parcel goes to the fragment's callbacks.showParcelDetail.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;
import android.widget.AdapterView;

class ParcelClickListener implements AdapterView.OnItemClickListener {
    final ParcelListFragment fragment;

    ParcelClickListener(ParcelListFragment parcelListFragment) {
        fragment = parcelListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.callbacks.showParcelDetail(fragment.parcelAdapter.getParcel(position));

    }
}
