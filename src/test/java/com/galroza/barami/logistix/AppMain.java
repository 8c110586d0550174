/*
 * Manual entry point rather than a check: run launches the app through AppRunner and prints the
 * started activity's class, StubServer's URL and the fragments it shows, asserting nothing.
 */
package com.galroza.barami.logistix;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;

/**
 * Starts the app from its manifest's launcher activity under Robolectric, against the server's
 * stand-in, and prints the screen it shows. Run it with: mvn -q test -Dtest=AppMain
 */
public class AppMain extends AppRunner {

    @Test
    public void run() throws Exception {
        launch();
        System.out.println("Started " + activity.getClass().getName() + " against " + server.getUrl()
                + ", showing " + ((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    }
}
