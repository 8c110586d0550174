/*
 * Base for dashboard screens. It binds callbacks to the host activity, which must implement
 * DashboardCallbacks or the cast in onAttach throws ClassCastException, and it turns off the
 * progress indicator on every pause.
 */
package com.galroza.barami.logistix.ui.screens.base;

import android.app.Activity;

import com.galroza.barami.logistix.ui.callbacks.DashboardCallbacks;

public class ActivityFragment extends ProgressFragment {

    public DashboardCallbacks callbacks;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callbacks = (DashboardCallbacks) activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the activity's indeterminate progress indicator.
        getActivity().setProgressBarIndeterminateVisibility(false);
    }
}
