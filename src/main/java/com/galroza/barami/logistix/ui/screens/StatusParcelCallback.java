/*
 * Receives a tracking lookup for a tapped pickup request and opens the detail screen for it
 * through the fragment's callbacks. The progress indicator shows while the request runs, and
 * onFinish clears statusesTask so other loads can proceed.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.model.Quote;
import com.galroza.barami.logistix.model.ShipmentList;

class StatusParcelCallback implements Callback {
    final PickupStatusesFragment fragment;

    StatusParcelCallback(PickupStatusesFragment pickupStatusesFragment) {
        fragment = pickupStatusesFragment;
    }

    @Override
    public void onData(Object o) {
        onParcelLoaded((ShipmentList) o);
    }

    public void onParcelLoaded(ShipmentList shipmentList) {
        // Only the first shipment is used, cast to Quote, so the result must hold at least one.
        Quote shipment = (Quote)shipmentList.getShipments().get(0);
        fragment.callbacks.showParcelDetail(shipment);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onError(String string) {
        Toast.makeText(fragment.getActivity(), string, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        fragment.statusesTask = null;
    }
}
