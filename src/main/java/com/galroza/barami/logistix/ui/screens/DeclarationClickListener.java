/*
 * Click handler that formats R.string.declaration_url with the fragment's quote tracking value and
 * starts an ACTION_VIEW intent for the resulting URL, which Android routes to an app that can open
 * it.
 */
package com.galroza.barami.logistix.ui.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galroza.barami.logistix.R;

/**
 * Opens the declaration page for the fragment's parcel, by its tracking number.
 */
class DeclarationClickListener implements View.OnClickListener {
    final ParcelDeclarationFragment fragment;

    DeclarationClickListener(ParcelDeclarationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String url = fragment.getString(R.string.declaration_url, fragment.quote.getTracking());
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
