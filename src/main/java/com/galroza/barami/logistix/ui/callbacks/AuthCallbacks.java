/*
 * Navigation actions that auth fragments request from their host, ActivityAuth.
 */
package com.galroza.barami.logistix.ui.callbacks;

public interface AuthCallbacks {
    void openDashboard();
    void openRegister();
    void resetPassword();
}
