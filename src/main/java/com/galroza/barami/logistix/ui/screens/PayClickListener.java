/*
 * Click handler that formats R.string.pay_url with the quote's descriptor and opens the URL
 * through an ACTION_VIEW intent. The quote is read at tap time, so the fragment must have it set
 * by then.
 */
package com.galroza.barami.logistix.ui.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galroza.barami.logistix.R;

/**
 * Opens the payment page for the fragment's parcel, by its pay code.
 */
class PayClickListener implements View.OnClickListener {
    final ParcelInfoFragment fragment;

    PayClickListener(ParcelInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String url = fragment.getString(R.string.pay_url, fragment.quote.getDescriptor());
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
