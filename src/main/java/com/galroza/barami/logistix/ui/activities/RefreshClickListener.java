/*
 * Click listener for the dashboard's user-code action button; each click calls refreshData, which
 * sends nothing while a load is pending.
 */
package com.galroza.barami.logistix.ui.activities;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	private final ActivityDashboard dashboard;

	RefreshClickListener(ActivityDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(View view) {
		dashboard.refreshData();
	}
}
