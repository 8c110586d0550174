/*
 * Shows the user's parcels with a status filter spinner, a search box and a "show more" button.
 * These all lead to two requests held in parcelsTask, a status-filtered page and a tracking
 * search, plus a counts request held in filtersTask. Every request is skipped without a
 * connection, and loadParcels and loadFilters also skip while their task field is set; the
 * callbacks null these fields in onFinish. Results land in parcels and filterItems, which survive
 * recreation through the retained instance and are pushed back into the adapters in onResume.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.data.api.request.ClientTokenFilter;
import com.galroza.barami.logistix.data.api.request.DescriptorQuery;
import com.galroza.barami.logistix.data.api.request.ParcelsQuery;
import com.galroza.barami.logistix.adapters.ItemSpinnerAdapter;
import com.galroza.barami.logistix.adapters.ParcelListAdapter;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

import java.util.ArrayList;
import java.util.List;

public class ParcelListFragment extends ActivityFragment {

    /**
     * Rows requested per page. 9 is the start value that the filter listener resets to, and
     * ParcelPageCallback compares against it to decide whether to scroll.
     */
    int limit = 9;

    /**
     * -1 means no status chosen; the value is sent as the status in every page request.
     */
    long selectedFilterId = -1;
    private int limitFrom = 0;

    private EditText searchBox;

    private Spinner filterSpinner;
    ItemSpinnerAdapter filterAdapter;

    Button loadMoreButton;
    BaramiApi parcelsTask;
    BaramiApi filtersTask;
    ListView parcelsList;
    ParcelListAdapter parcelAdapter;

    List parcels = new ArrayList<>();
    ArrayList filterItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained instance keeps parcels and filterItems when the view is rebuilt, so the
        // size checks below avoid refetching data already held.
        setRetainInstance(true);
        View root = inflater.inflate(R.layout.fragment_parcel_list, null);
        filterSpinner = (Spinner) root.findViewById(R.id.sp_filter);
        filterAdapter = new ItemSpinnerAdapter(getActivity());
        filterSpinner.setAdapter(filterAdapter);
        filterSpinner.setOnItemSelectedListener(new FilterSelectListener(this));
        parcelsList = (ListView) root.findViewById(R.id.lv_parcels);
        searchBox = (EditText) root.findViewById(R.id.et_searchbox);
        parcelAdapter = new ParcelListAdapter(getActivity());
        parcelsList.setAdapter(parcelAdapter);
        loadMoreButton = (Button) root.findViewById(R.id.btn_show_more);
        loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        parcelsList.setOnItemClickListener(new ParcelClickListener(this));

        if (parcels.size() == 0) {
            loadParcels();
        }

        if (filterItems.size() == 0) {
            loadFilters();
        }

        return root;
    }

    void searchParcels(String query) {
        if(hasConnection() && query!=null && !query.isEmpty()){
            // Unlike loadParcels, a search does not wait for a running request: the old task's
            // client is asked to cancel its requests, and the new search takes over parcelsTask.
            if(parcelsTask!=null){
                parcelsTask.getClient().cancelAllRequests(true);
            }
            parcelsTask = new BaramiApiImpl(getActivity());
            parcelsTask.getTracking(buildSearchRequest(query), new ParcelSearchCallback(this));
        }
    }

    private DescriptorQuery buildSearchRequest(String query) {
        DescriptorQuery queryCmd = new DescriptorQuery(BaramiApplication.session.getToken());
        queryCmd.setDescriptor(query);
        return queryCmd;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapters are created anew in each onCreateView, so the retained lists are handed
        // back to them here.
        parcelAdapter.setItems(parcels);
        filterAdapter.setItems(filterItems);
    }

    final void loadParcels() {
        if (hasConnection() && parcelsTask == null) {

            parcelsTask = new BaramiApiImpl(getActivity());
            parcelsTask.getTrackingsByStatus(buildParcelsRequest(), new ParcelPageCallback(this));
        }
    }

    final void scrollToEnd() {
        parcelsList.post(new ScrollToEndRunnable(this));
    }

    private ParcelsQuery buildParcelsRequest() {
        ParcelsQuery query = new ParcelsQuery(BaramiApplication.session.getUser().getClientToken());
        // limitFrom stays 0, so every request starts from the first row. After one "show more"
        // with 9 rows shown, this asks from 0 with limit 18.
        query.setLimitFrom(limitFrom);
        query.setLimitTo(limit);
        // The long filter id is narrowed to int for the request.
        query.setParcelsStatus((int) selectedFilterId);
        return query;
    }

    private void loadFilters() {
        if (hasConnection() && filtersTask == null) {
            filtersTask = new BaramiApiImpl(getActivity());
            filtersTask.getTrackingCounts(new ClientTokenFilter(BaramiApplication.session.getUser().getClientToken()), new FilterCountCallback(this));
        }
    }

    /**
     * Sets the same start values as the field initializers.
     */
    public ParcelListFragment() {
        limitFrom = 0;
        limit = 9;
    }
}
