/*
 * Screen that lists branch addresses. Each time its view is built, it creates a fresh
 * UsAddressAdapter for the list and asks BaramiApi.getBranches for the addresses, passing the
 * session token and the saved locale. UsAddressCallback2 fills the adapter with the reply and
 * resets request when it is done.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.UsAddressAdapter;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.request.TokenLangQuery;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

public class UsAddressFragment2 extends ActivityFragment {

    /**
     * Non-null while getBranches is outstanding; loadAddresses starts no second call until
     * UsAddressCallback2.onFinish sets it back to null.
     */
    BaramiApi request;
    UsAddressAdapter adapter;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate.inflate(R.layout.fragment_us_addresses, null);
        listView = (ListView) view.findViewById(R.id.lv_us_addresses);
        adapter = new UsAddressAdapter(getActivity());
        listView.setAdapter(adapter);
        // Runs after the adapter is created and set, because the callback writes into
        // owner.adapter.
        loadAddresses();

        return view;
    }

    private void loadAddresses() {
        boolean canCall = (hasConnection() && request == null);
        if (canCall) {
            request = new BaramiApiImpl(getActivity());
            request.getBranches(new TokenLangQuery(BaramiApplication.session.getToken(), Utils.getSavedLocale(getActivity())), new UsAddressCallback2(this));
        }
    }

}
