/*
 * Base for login screens. It binds callbacks to the host activity, which must implement
 * AuthCallbacks or the cast in onAttach throws ClassCastException, and it keeps the fragment
 * instance across configuration changes.
 */
package com.galroza.barami.logistix.ui.screens.base;

import android.app.Activity;
import android.os.Bundle;

import com.galroza.barami.logistix.ui.callbacks.AuthCallbacks;

public class ActivityBoundFragment extends ProgressFragment {

    public AuthCallbacks callbacks;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callbacks = (AuthCallbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setRetainInstance(true) runs before ProgressFragment.onCreate builds the progress dialog.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }
}
