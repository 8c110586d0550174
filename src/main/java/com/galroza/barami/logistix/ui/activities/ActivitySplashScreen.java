/*
 * Entry screen that starts a BugSense session, shows SplashFragment on a fresh start, and ends the
 * process on Back.
 */
package com.galroza.barami.logistix.ui.activities;

import android.os.Bundle;

import com.bugsense.trace.BugSenseHandler;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.ui.screens.SplashFragment;
import com.galroza.barami.logistix.ui.activities.base.FragmentableActivity;

public class ActivitySplashScreen extends FragmentableActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BugSenseHandler.initAndStartSession(this, "YOUR_BUGSENSE_API_KEY");
		setContentView(R.layout.activity_simple_fragmentable);		
		if (savedInstanceState == null) {			
			replaceFragment(new SplashFragment(), "FragmentSplash");
		}
	}

	@Override
        public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default Back handling and exits the whole process with status 1.
		System.exit(1);
	}


}
