package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.model.Details;
import com.galroza.barami.logistix.data.api.model.Item;
import com.galroza.barami.logistix.model.RecipientList;

import java.util.List;

/**
 * Fills the host's item adapter from a recipient list. When the request ends it hides the progress
 * indicator and clears host.loader.
 */
class ShippingListCallback implements Callback {
    final PickUpRequestFragment host;

    ShippingListCallback(PickUpRequestFragment pickUpRequestFragment) {
        this.host = pickUpRequestFragment;
    }

    @Override
    public void onData(Object model) {

        addItems((RecipientList) model);
    }

    public void addItems(RecipientList list) {
        for (Details model : (List<Details>) list.getRecipients()
                ) {
            // The label joins first and last name with one space: "X" and "Y" give "X Y". The
            // id must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException.
            host.addressAdapter.addItem(new Item(model.getFirstName() + " " + model.getLastName(), Integer.valueOf(model.getId())));
        }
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
