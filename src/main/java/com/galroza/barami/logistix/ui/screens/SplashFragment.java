/*
 * First screen: it reads the saved locale, applies it to the session, and then either shows the
 * language spinner or moves straight on. openAuthActivity starts ActivityAuth and finishes the
 * current activity, so going back does not return here.
 */
package com.galroza.barami.logistix.ui.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.ui.activities.ActivityAuth;

public class SplashFragment extends Fragment {

    private Spinner languageSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_splash, null);
        languageSpinner = (Spinner) root.findViewById(R.id.sp_langs);
        languageSpinner.setOnItemSelectedListener(new LocaleSpinnerListener(this));
        applyLanguage();
        return root;
    }

    final void openAuthActivity(){
        Intent authActivity = new Intent(getActivity(), ActivityAuth.class);
        startActivity(authActivity);
        getActivity().finish();
    }

    private void applyLanguage(){
        String locale = Utils.getSavedLocale(getActivity());
        // Without a session the activity is recreated and nothing else runs, because the language
        // setter below needs the session.
        if(BaramiApplication.session == null) {
            getActivity().recreate();
            return;
        }
        BaramiApplication.session.setLanguage(locale);
        // A missing or empty saved locale means no language has been picked, so the spinner stays
        // visible instead of leaving the screen.
        if(locale == null || locale.equals("")) {
            languageSpinner.setVisibility(View.VISIBLE);
        } else {
            languageSpinner.setVisibility(View.GONE);
            openAuthActivity();
        }
    }
}
