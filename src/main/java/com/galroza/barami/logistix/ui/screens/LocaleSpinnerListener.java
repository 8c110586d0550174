/*
 * Saves the language picked in SplashFragment's spinner under the "locale" preference and then
 * opens the auth screen.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;
import android.widget.AdapterView;

import com.galroza.barami.logistix.adapters.Utils;

class LocaleSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SplashFragment fragment;

    LocaleSpinnerListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int pos, long id) {

        String locale=null;
        // Position 1 maps to "ka" and every other position to "en". Position 0 counts as no
        // choice, so nothing is saved; for example, position 2 saves "en" and opens the auth
        // screen.
        switch (pos){
            case 1:  locale = "ka";
                break;
            default: locale = "en";
        }

        if (pos!=0) {
            Utils.savePreference(fragment.getActivity(), "locale", locale);
            fragment.openAuthActivity();
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
        //not used
    }
}
