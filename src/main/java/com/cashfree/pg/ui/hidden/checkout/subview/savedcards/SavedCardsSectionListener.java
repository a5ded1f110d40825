package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

/**
 * The saved-card rows' route back to their section: clicks read the section's current
 * adapterListener through it.
 */
public final class SavedCardsSectionListener {

    /**
     * Holds the section itself, not its listener, so a click sees whichever adapterListener is
     * current.
     */
    public final SavedCardsSection section;

    public SavedCardsSectionListener(SavedCardsSection section) {
        this.section = section;
    }
}
