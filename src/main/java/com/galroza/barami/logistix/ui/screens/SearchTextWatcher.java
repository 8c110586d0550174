/*
 * Switches the parcel list between search and paging as the search box text changes.
 */
package com.galroza.barami.logistix.ui.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final ParcelListFragment fragment;

    SearchTextWatcher(ParcelListFragment parcelListFragment) {
        fragment = parcelListFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // More than 5 characters runs a search and hides "show more": "AB1234" (6) searches, while
        // "AB123" shows the button and loads the normal page, which is skipped if a request is
        // still running.
        if(editable.toString().length() > 5) {
            fragment.searchParcels(editable.toString());
            fragment.loadMoreButton.setVisibility(View.GONE);
        } else {
            fragment.loadMoreButton.setVisibility(View.VISIBLE);
            fragment.loadParcels();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
