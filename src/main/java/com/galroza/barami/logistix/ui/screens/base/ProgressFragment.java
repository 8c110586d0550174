/*
 * Base fragment that gives subclasses a connection check and a prepared progress dialog.
 * hasConnection returns the network state and shows a short no-internet toast when that state is
 * false. onCreate builds progressDialog as indeterminate and non-cancelable, with processing and
 * please-wait texts.
 */
package com.galroza.barami.logistix.ui.screens.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.Utils;

public class ProgressFragment extends Fragment {

    protected ProgressDialog progressDialog;

    public boolean hasConnection() {
        boolean result = Utils.hasNetworkConnection(getActivity());
        if (!result)
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        return result;
    }

    protected void initProgressDialog() {
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.processing));
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dialog is built before the superclass's onCreate runs.
        initProgressDialog();
        super.onCreate(savedInstanceState);
    }
}
