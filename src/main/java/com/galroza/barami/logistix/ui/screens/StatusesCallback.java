/*
 * Receives the pickup request list and hands its requests to statusAdapter. The progress indicator
 * shows from onStart to onFinish, and errors appear as a long toast. onFinish clears statusesTask
 * so loadStatuses or loadStatusesFor can run again; calls made before that are skipped.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.RequestList;

class StatusesCallback implements Callback {
    final PickupStatusesFragment fragment;

    StatusesCallback(PickupStatusesFragment pickupStatusesFragment) {
        fragment = pickupStatusesFragment;
    }

    @Override
    public void onData(Object o) {
        onStatusesLoaded((RequestList) o);
    }

    public void onStatusesLoaded(RequestList statusList) {
        fragment.statusAdapter.setItems(statusList.getRequests());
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
