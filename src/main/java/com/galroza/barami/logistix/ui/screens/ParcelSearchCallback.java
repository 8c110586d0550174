/*
 * Receives tracking search results for the list screen and replaces the shown parcels when the
 * result is not null. It shares parcelsTask with page loads, so clearing the field in onFinish
 * re-enables loadParcels. Unlike page results, search results never scroll the list.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.ShipmentList;

class ParcelSearchCallback implements Callback {
    final ParcelListFragment fragment;

    ParcelSearchCallback(ParcelListFragment parcelListFragment) {
        fragment = parcelListFragment;
    }

    @Override
    public void onData(Object o) {
        onParcelsLoaded((ShipmentList) o);
    }

    public void onParcelsLoaded(ShipmentList list) {
        if(list!=null){
            fragment.parcels = list.getShipments();
            fragment.parcelAdapter.setItems(fragment.parcels);
        }
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onError(String string) {
        Toast.makeText(fragment.getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        fragment.parcelsTask = null;
    }
}
