package com.cashfree.pg.ui.hidden.checkout.subview;

/**
 * Asked to close the checkout (or part of it) when the user backs out.
 */
public interface CloseRequestListener {

    /**
     * Called when the user backs out; the implementer decides what closes.
     */
    void onCloseRequested();
}
