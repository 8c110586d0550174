/*
 * Loads the client's addresses on demand when the pickup form's address spinner is touched.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.MotionEvent;
import android.view.View;

class AddressSpinnerTouchListener implements View.OnTouchListener {
    final PickUpRequestFragment fragment;

    AddressSpinnerTouchListener(PickUpRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.performClick();
        // Loads only when the finger lifts and while the adapter still holds no more than its
        // single prompt item. Returning false lets the spinner handle the touch as well.
        if (event.getAction() == MotionEvent.ACTION_UP && fragment.addressAdapter.getCount() <= 1) {
            fragment.loadAddresses();
        }
        return false;
    }
}
