package com.payu.ui.view.fragments;

import com.payu.cardscanner.callbacks.PayUCardListener;

/**
 * Uses the default behaviour of every PayUCardListener callback.
 */
public final class EmptyCardListener implements PayUCardListener {
}
