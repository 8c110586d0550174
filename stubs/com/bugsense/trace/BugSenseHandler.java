/*
 * Stand-in for the crash-report service's client, which is not rebuilt here: it sends nothing.
 */
package com.bugsense.trace;

import android.content.Context;

public class BugSenseHandler {

    public static void initAndStartSession(Context context, String apiKey) {
    }
}
