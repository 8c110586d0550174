/*
 * Forwards a click on its view to PickUpRequestFragment.onAddClick, which builds and sends the
 * pickup request.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final PickUpRequestFragment fragment;

    AddAddressClickListener(PickUpRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onAddClick();
    }
}
