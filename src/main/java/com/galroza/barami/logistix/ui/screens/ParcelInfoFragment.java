/*
 * Displays one parcel. onCreateView restores the quote from the arguments, bindViews finds the
 * views and wires the pay button to PayClickListener, and then bindData fills them in. bindViews
 * must run before bindData, because bindData writes into the fields that bindViews sets. Every
 * date goes through Utils.formatDate, so an unset stage shows "-".
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.model.Quote;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

/**
 * Shows the details of one Quote and switches the pay button and status banners between paid
 * and unpaid.
 */
public class ParcelInfoFragment extends ActivityFragment {

  private TextView trackingText;
  private TextView receiverText;
  private TextView priceText;
  private TextView paycodeText;
  private TextView realWeightText;
  private TextView volumeWeightText;
  private TextView measuresText;
  private TextView redStatusText;
  private TextView greenStatusText;

  private TextView createDateText;
  private TextView sentText;
  private TextView packedText;
  private TextView transitText;
  private TextView receivedByUnitText;
  private TextView doneText;
  private Button payButton;

  Quote quote;

  public ParcelInfoFragment() {
  }

  /** The quote is kept in the arguments too, so a fragment that the system rebuilds has it. */
  public ParcelInfoFragment(Quote quote) {
    this.quote = quote;
    setArguments(new Bundle());
    getArguments().putSerializable("quote", quote);
  }

  @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The quote is taken from the arguments so a fragment the system rebuilds has the same data.
    quote = (Quote) getArguments().getSerializable("quote");
    View view = layoutInflater.inflate(R.layout.fragment_parcel_info, null);
    bindViews(view);
    bindData();
    return view;
  }

  private void bindViews(View view) {
    trackingText = (TextView) view.findViewById(R.id.tv_traking);
    receiverText = (TextView) view.findViewById(R.id.tv_receiver);
    priceText = (TextView) view.findViewById(R.id.tv_price);
    paycodeText = (TextView) view.findViewById(R.id.tv_paycode);
    realWeightText = (TextView) view.findViewById(R.id.tv_real_weight);
    volumeWeightText = (TextView) view.findViewById(R.id.tv_volume_weight);
    measuresText = (TextView) view.findViewById(R.id.tv_mesures);
    createDateText = (TextView) view.findViewById(R.id.tv_cr_date);
    sentText = (TextView) view.findViewById(R.id.tv_sent);
    packedText = (TextView) view.findViewById(R.id.tv_packed);
    transitText = (TextView) view.findViewById(R.id.tv_transint);
    receivedByUnitText = (TextView) view.findViewById(R.id.tv_received_by_unit);
    doneText = (TextView) view.findViewById(R.id.tv_done);
    payButton = (Button) view.findViewById(R.id.btn_pay);
    payButton.setOnClickListener(new PayClickListener(this));
    greenStatusText = (TextView) view.findViewById(R.id.status_green);
    redStatusText = (TextView) view.findViewById(R.id.status_red);
  }

  private void bindData() {
    trackingText.setText(quote.getTracking());
    // String concatenation prints "null" for a missing first or last name.
    receiverText.setText(quote.getReceiverFirstName() + " " + quote.getReceiverLastName());
    // value_price is a format string. If its specifier does not match the type of
    // getShippingPrice, String.format throws IllegalFormatConversionException.
    priceText.setText(String.format(getString(R.string.value_price), quote.getShippingPrice()));

    // All six timestamps use the same day-first, 24-hour pattern.
    createDateText.setText(Utils.formatDate(quote.getCreateDate(), "dd-MM-yyyy HH:mm:ss"));
    transitText.setText(Utils.formatDate(quote.getTransitDate(), "dd-MM-yyyy HH:mm:ss"));
    packedText.setText(Utils.formatDate(quote.getPackedDate(), "dd-MM-yyyy HH:mm:ss"));
    receivedByUnitText.setText(Utils.formatDate(quote.getReceivedByUnitDate(), "dd-MM-yyyy HH:mm:ss"));
    sentText.setText(Utils.formatDate(quote.getSentDate(), "dd-MM-yyyy HH:mm:ss"));
    doneText.setText(Utils.formatDate(quote.getDoneDate(), "dd-MM-yyyy HH:mm:ss"));
    // The three dimensions fill value_mesures in the order length, width, height.
    measuresText.setText(String.format(getString(R.string.value_mesures),
        quote.getLength(), quote.getWidth(), quote.getHeight()));
    paycodeText.setText(quote.getDescriptor());
    realWeightText.setText(String.format(getString(R.string.value_weight), quote.getWeight()));
    // Real and volume weight share the value_weight format, so both read in the same unit text.
    volumeWeightText.setText(String.format(getString(R.string.value_weight), quote.getVolumeWeight()));

    // Exactly one status banner is visible at a time. When the parcel is paid, the
    // button is green, reads "paid" and is disabled; otherwise it is red and enabled.
    if (quote.isPaid()) {
      payButton.setBackgroundResource(R.drawable.bg_solid_green);
      payButton.setText(R.string.paid);
      payButton.setEnabled(false);
      greenStatusText.setVisibility(View.VISIBLE);
      redStatusText.setVisibility(View.GONE);
    } else {
      payButton.setBackgroundResource(R.drawable.bg_rounded_red);
      payButton.setText(R.string.go_pay);
      payButton.setEnabled(true);
      greenStatusText.setVisibility(View.GONE);
      redStatusText.setVisibility(View.VISIBLE);
    }
  }
}
