/*
 * Detail screens that dashboard fragments ask their host to open; ActivityDashboard pushes each
 * onto the back stack.
 */
package com.galroza.barami.logistix.ui.callbacks;

import com.galroza.barami.logistix.data.api.model.Details;
import com.galroza.barami.logistix.data.api.model.Quote;

public interface DashboardCallbacks {
    void showParcelDetail(Quote quote);
    void showAddressDetail(Details item);
}
