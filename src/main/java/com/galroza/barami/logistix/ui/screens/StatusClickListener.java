package com.galroza.barami.logistix.ui.screens;

import android.view.View;
import android.widget.AdapterView;

import com.galroza.barami.logistix.data.api.model.Schedule;

class StatusClickListener implements AdapterView.OnItemClickListener {
    final PickupStatusesFragment fragment;

    StatusClickListener(PickupStatusesFragment pickupStatusesFragment) {
        fragment = pickupStatusesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Schedule status = fragment.statusAdapter.getStatus(i);
        // The assigned tracking number is looked up. A null, empty or literal "null" one means there
        // is nothing to open, so the tap does nothing.
        if(status.getAssignedTracking()!=null&&!status.getAssignedTracking().equals("null")&&!status.getAssignedTracking().isEmpty())
            fragment.loadStatusesFor(status.getAssignedTracking());
    }
}
