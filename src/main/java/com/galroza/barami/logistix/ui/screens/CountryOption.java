/*
 * Placeholder choice for the country spinner, with id -1 and the localized "choose country"
 * prompt; getLabel reads the string through the fragment, so it needs the fragment attached.
 */
package com.galroza.barami.logistix.ui.screens;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Option;

class CountryOption implements Option {
    final RegisterFragment fragment;

    CountryOption(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public int getId() {
        return -1;
    }

    @Override
    public String getLabel() {
        return fragment.getString(R.string.choose_country);
    }
}
