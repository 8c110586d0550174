/*
 * Reacts to a filter choice by storing the chosen item id as the status filter, resetting the page
 * size to 9 and requesting the first page again. loadParcels does nothing while another parcel
 * request is running.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;
import android.widget.AdapterView;

class FilterSelectListener implements AdapterView.OnItemSelectedListener {
    final ParcelListFragment fragment;

    FilterSelectListener(ParcelListFragment parcelListFragment) {
        fragment = parcelListFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long itemId) {
        fragment.selectedFilterId = itemId;
        fragment.limit = 9;
        fragment.loadParcels();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
