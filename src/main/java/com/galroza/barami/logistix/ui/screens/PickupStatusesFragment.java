/*
 * Loads the user's pickup request statuses into a list each time the view is created. A tap can
 * fetch one parcel by tracking number through loadStatusesFor. Both requests use statusesTask, so
 * only one runs at a time; StatusesCallback and StatusParcelCallback clear it in onFinish.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.data.api.request.ClientTokenBody;
import com.galroza.barami.logistix.data.api.request.DescriptorQuery;
import com.galroza.barami.logistix.adapters.PickupStatusAdapter;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

/**
 * Lists pickup requests. Tapping one that has an assigned tracking number looks it up and passes
 * the parcel to the listener.
 */
public class PickupStatusesFragment extends ActivityFragment {

    /**
     * Set while a request runs. A non-null value blocks new loads and makes onResume show the
     * progress indicator again.
     */
    BaramiApi statusesTask;
    PickupStatusAdapter statusAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pickup_statuses, null);
        ListView statusesList = (ListView) root.findViewById(R.id.lv_statuses);
        statusAdapter = new PickupStatusAdapter(getActivity());
        statusesList.setAdapter(statusAdapter);
        statusesList.setOnItemClickListener(new StatusClickListener(this));
        // Runs on every view creation, but does nothing without a connection or while a request is
        // in flight.
        loadStatuses();
        return root;
    }

    public void loadStatuses(){
        if(hasConnection()&& statusesTask==null) {
            statusesTask = new BaramiApiImpl(getActivity());
            statusesTask.getPickupRequestStatuses(new ClientTokenBody(BaramiApplication.session.getUser().getClientToken()), new StatusesCallback(this));
        }
    }

    /**
     * trackingNumber is the assigned tracking number of the tapped entry.
     */
    void loadStatusesFor(String trackingNumber){
        if(hasConnection()&& statusesTask==null) {
            statusesTask = new BaramiApiImpl(getActivity());
            statusesTask.getTracking(new DescriptorQuery(BaramiApplication.session.getToken(), trackingNumber), new StatusParcelCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress visibility belongs to the activity, so it is turned back on if a request is
        // still running when the fragment resumes.
        if(statusesTask!=null){
            getActivity().setProgressBarIndeterminateVisibility(true);
        }
    }
}
