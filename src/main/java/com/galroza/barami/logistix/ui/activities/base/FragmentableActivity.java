/*
 * Base of the auth, dashboard and splash activities. onCreate applies the saved locale, sends a
 * start without a session to the splash screen, requests the progress feature and caches the
 * fragment manager. Subclasses call super.onCreate and then setContentView. They show fragments
 * through replaceFragment, which adds to R.id.container, or addFragment, which replaces its
 * content and records a back-stack entry.
 */
package com.galroza.barami.logistix.ui.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.widget.Toast;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.responses.ApiClient;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.ui.activities.ActivitySplashScreen;

public class FragmentableActivity extends FragmentActivity {

    protected FragmentManager fragmentManager;
    protected String currentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.applySavedLocale(this);
        // The splash screen is not sent to itself: its SplashFragment handles a missing session.
        // finish() does not return: the rest of this method and the subclass's onCreate still run.
        if (BaramiApplication.session == null && !(this instanceof ActivitySplashScreen)) {
            startActivity(new Intent(this, ActivitySplashScreen.class));
            finish();
        }
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which subclasses call only after super.onCreate returns;
        // it enables the spinner that DataLoadCallback toggles.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Adds without a back-stack entry, so this fragment is the base that Back cannot pop.
     */
    protected void replaceFragment(Fragment f, String tag) {
        currentTag = tag;
        fragmentManager.beginTransaction().add(R.id.container, f, tag).commit();
    }

    protected void addFragment(Fragment f, String tag) {
        currentTag = tag;
        fragmentManager.beginTransaction().replace(R.id.container, f, tag).addToBackStack(null).commit();
    }

    public boolean hasInternet() {
        boolean hasInternet = Utils.hasNetworkConnection(this);
        if (!hasInternet) {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        return hasInternet;
    }

    @Override
    protected void onDestroy() {
        // Destroying any of these activities, rotation included, calls cancelAllRequests(true) on the shared
        // client.
        super.onDestroy();
        if (ApiClient.getClient() != null) {
            ApiClient.getClient().cancelAllRequests(true);
        }
    }
}
