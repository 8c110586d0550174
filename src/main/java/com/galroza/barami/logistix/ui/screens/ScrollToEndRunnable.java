/*
 * Selects the last row of the parcel list; the fragment posts this to the list view so it runs as
 * a later message on the view's queue.
 */
package com.galroza.barami.logistix.ui.screens;

class ScrollToEndRunnable implements Runnable {
    final ParcelListFragment fragment;

    ScrollToEndRunnable(ParcelListFragment parcelListFragment) {
        fragment = parcelListFragment;
    }

    @Override
    public void run() {
        fragment.parcelsList.setSelection(fragment.parcelAdapter.getCount() - 1);
    }
}
