package com.payu.ui.model.listeners;

/** Removes the applied offer when the flow it was applied for is left. */
public interface OfferApplyListener {
    /**
     * One call serves both cases; the flag tells an auto-applied offer apart.
     */
    void removeOffer(boolean isAutoApply);
}
