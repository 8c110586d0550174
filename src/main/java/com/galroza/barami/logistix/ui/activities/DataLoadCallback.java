/*
 * Bridges the balance request back to the dashboard: onStart and onFinish toggle the title-bar
 * progress spinner, a result is stored on the session route and shown, and errors only show a
 * toast.
 */
package com.galroza.barami.logistix.ui.activities;

import android.widget.Toast;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.model.AccountSummary;
import com.galroza.barami.logistix.data.api.Callback;

/**
 * Receives the balance result for the dashboard.
 */
class DataLoadCallback implements Callback {
    private final ActivityDashboard dashboard;

    DataLoadCallback(ActivityDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onData(Object o) {
        // The cast assumes the result is an AccountSummary; any other type throws
        // ClassCastException here.
        onDataLoaded((AccountSummary) o);
    }

    public void onDataLoaded(AccountSummary accountSummary) {
        BaramiApplication.session.getRoute().setAccountSummary(accountSummary);
        dashboard.updateBalances();
    }

    @Override
    public void onStart() {
        dashboard.setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(dashboard, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        dashboard.setProgressBarIndeterminateVisibility(false);
        // Clearing the field lets the next refreshData send a new request.
        dashboard.dataLoader = null;
    }
}
