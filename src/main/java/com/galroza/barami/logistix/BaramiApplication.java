/*
 * Creates the shared Session in onCreate, which runs before any activity, and keeps it in a static
 * field that lasts as long as the process.
 */
package com.galroza.barami.logistix;

import android.app.Application;

/**
 * Holds the one session of the running app, created when the app starts.
 */
public class BaramiApplication extends Application {

    public static Session session;

    @Override
    public void onCreate() {
        super.onCreate();
        session = new Session();
    }
}
