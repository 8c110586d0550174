/*
 * Forwards a delete-button click to AddressDetailFragment.deleteAddress, which ignores it while a
 * delete is pending.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final AddressDetailFragment fragment;

    DeleteClickListener(AddressDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.deleteAddress();
    }
}
