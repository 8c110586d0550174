/*
 * Lists the current client's saved addresses and opens a record's detail when its row is tapped.
 * The adapter is created in onAttach and bound in onCreateView. loadAddresses then requests the
 * addresses with the session's client token. AddressListCallback fills the adapter, updates the
 * title and sets loader back to null, so loader allows only one request at a time.
 */
package com.galroza.barami.logistix.ui.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.request.ClientTokenQuery;
import com.galroza.barami.logistix.adapters.AddressAdapter;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

public class AddressListFragment extends ActivityFragment {
    private ListView listView;
    TextView titleView;
    AddressAdapter adapter;
    /**
     * Non-null while a request is pending; AddressListCallback.onFinish resets it.
     */
    BaramiApi loader;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created on attach so it exists before onCreateView binds it to the list and before
        // AddressItemClickListener reads records from it.
        adapter = new AddressAdapter(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_addresses, null);

        titleView = (TextView) layout.findViewById(R.id.tv_tittle);
        // Shows a count of 0 until AddressListCallback rewrites the title.
        titleView.setText(String.format(getString(R.string.value_addresses), 0));

        listView = (ListView) layout.findViewById(R.id.lv_addresses);
        listView.setOnItemClickListener(new AddressItemClickListener(this));
        listView.setAdapter(adapter);

        // Every new view reloads, unless there is no connection or a request is still pending.
        loadAddresses();
        return layout;
    }

    private void loadAddresses() {
        if (!hasConnection()) {
            return;
        }

        if (loader !=null) {
            return;
        }

        loader = new BaramiApiImpl(getActivity());
        loader.getClientAddresses(new ClientTokenQuery(BaramiApplication.session.getUser().getClientToken()), new AddressListCallback(this));
    }
}
