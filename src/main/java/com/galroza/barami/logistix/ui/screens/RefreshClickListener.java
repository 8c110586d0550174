/*
 * Forwards a click on its view to AddAddressFragment.submitAddress; it keeps no state of its own.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final AddAddressFragment fragment;

    RefreshClickListener(AddAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submitAddress();
    }
}
