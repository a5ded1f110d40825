package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

import com.payu.cardscanner.callbacks.PayUCardListener;

/**
 * The card scanner's listener of the add-card screen: a scanned card is typed into the screen's
 * card-number and expiry fields (as an NFC read is); the other callbacks keep their defaults.
 */
public final class EmptyCardListener implements PayUCardListener {
    private final Fragment fragment;

    public EmptyCardListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardScanned(String cardNumber, String expiry) {
        new androidx.appcompat.app.S(fragment, 28).onCardRead(cardNumber, expiry);
    }
}
