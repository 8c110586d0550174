/*
 * Lists branch addresses in a ListView. Each onCreateView creates a new UsAddressAdapter, binds it
 * and calls loadAddresses. That request goes through getUsBranches with the session token and a
 * locale, and UsAddressCallback fills the adapter. loader is non-null while a request is pending,
 * so at most one load runs at a time.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.request.TokenLangQuery;
import com.galroza.barami.logistix.adapters.UsAddressAdapter;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

public class UsAddressFragment extends ActivityFragment {

    private ListView listView;
    UsAddressAdapter adapter;
    /**
     * Set when a load starts and reset by UsAddressCallback.onFinish.
     */
    BaramiApi loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_us_addresses, null);

        listView = (ListView) layout.findViewById(R.id.lv_us_addresses);

        // A new adapter is created for each view, so a rebuilt view starts empty until the load
        // completes.
        adapter = new UsAddressAdapter(getActivity());
        listView.setAdapter(adapter);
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
        // Unlike the client-address loads, this query pairs the session token with the locale from
        // Utils.getSavedLocale, rather than with the user's client token.
        loader.getUsBranches(new TokenLangQuery(BaramiApplication.session.getToken(), Utils.getSavedLocale(getActivity())), new UsAddressCallback(this));
    }
}
