/*
 * Supplies the branch prompt item for AddAddressFragment. Its label is read from the fragment's
 * resources on every getLabel call, so the fragment must be attached when the label is shown.
 */
package com.galroza.barami.logistix.ui.screens;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Option;

/**
 * Placeholder option labelled choose_branche; its id is always -1.
 */
class ChooseBranchItem implements Option {
    final AddAddressFragment fragment;

    ChooseBranchItem(AddAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getId() {
        return -1;
    }

    @Override
    public String getLabel() {
        return fragment.getString(R.string.choose_branche);
    }
}
