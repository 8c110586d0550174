/*
 * Grows the parcel request by the number of rows shown and reloads; for example, limit 9 with 9
 * rows becomes 18.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final ParcelListFragment fragment;

    LoadMoreClickListener(ParcelListFragment parcelListFragment) {
        fragment = parcelListFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.limit += fragment.parcelAdapter.getCount();
        fragment.loadParcels();
    }
}
