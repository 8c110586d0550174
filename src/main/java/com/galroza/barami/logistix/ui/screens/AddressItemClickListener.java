/*
 * Opens the detail screen for a tapped row: the row position picks the record from the fragment's
 * adapter, and that record goes to callbacks.showAddressDetail.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressListFragment fragment;

    AddressItemClickListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long l) {
        fragment.callbacks.showAddressDetail(fragment.adapter.getAddress(pos));
    }
}
