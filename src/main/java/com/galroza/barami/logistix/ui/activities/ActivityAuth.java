/*
 * Hosts sign-in: a fresh start shows LoginFragment, and the fragments call back through
 * AuthCallbacks to push RegisterFragment onto the back stack, show a short reset toast, or open
 * the dashboard.
 */
package com.galroza.barami.logistix.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.ui.callbacks.AuthCallbacks;
import com.galroza.barami.logistix.ui.screens.LoginFragment;
import com.galroza.barami.logistix.ui.screens.RegisterFragment;
import com.galroza.barami.logistix.ui.activities.base.FragmentableActivity;

/**
 * Displays login and registration forms.
 */
public class ActivityAuth extends FragmentableActivity implements AuthCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_fragmentable);
        // Skipped on recreation because the fragment manager restores the login fragment itself,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(new LoginFragment(), "FragmentAuth");
        }
    }

    //==============================================================================================
    //  Callbacks
    //==============================================================================================

    @Override
    public void openDashboard() {
        startActivity(new Intent(this, ActivityDashboard.class));
        // Finishing removes this activity, so Back from the dashboard cannot return to the login
        // form.
        finish();
    }

    @Override
    public void openRegister() {
        addFragment(new RegisterFragment(), "FragmentRegister");
    }

    @Override
    public void resetPassword() {
        Toast.makeText(this, "Reset", Toast.LENGTH_SHORT).show();
    }
}
