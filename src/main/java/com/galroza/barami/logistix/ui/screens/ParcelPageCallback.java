/*
 * Receives a page of parcels for the list screen. The shipments replace the fragment's parcels and
 * the adapter rows, and a null result leaves both unchanged. onFinish hides the progress indicator
 * and clears parcelsTask so the next page can be requested.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.ShipmentList;

class ParcelPageCallback implements Callback {
    final ParcelListFragment fragment;

    ParcelPageCallback(ParcelListFragment parcelListFragment) {
        fragment = parcelListFragment;
    }

    @Override
    public void onData(Object o) {
        onParcelsLoaded((ShipmentList) o);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onError(String string) {
        Toast.makeText(fragment.getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    public void onParcelsLoaded(ShipmentList list) {
        if(list!=null){
            fragment.parcels = list.getShipments();
            fragment.parcelAdapter.setItems(fragment.parcels);
            // A limit other than 9 means "show more" grew the page, so the list jumps to its last
            // row. A first page or a freshly chosen filter stays at the top.
            if(fragment.limit!=9) {
                fragment.scrollToEnd();
            }
        }
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        fragment.parcelsTask = null;
    }
}
