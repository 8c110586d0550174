/*
 * Forwards a tap on the register button to the fragment's register(), which makes its own
 * connection, busy and field checks.
 */
package com.galroza.barami.logistix.ui.screens;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    RegisterClickListener(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.register();
    }
}
