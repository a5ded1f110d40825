package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

/**
 * The host of the saved-cards section, which pays with or deletes a saved card; the checkout
 * activity is the one host, and the section's click paths and the delete dialog reach it through
 * this type.
 */
public interface SavedCardsActionListener {
}
