package com.cashfree.pg.core.hidden.network.response.models.config.emi;

/**
 * The kind of an EMI list row; the ordinal is the RecyclerView view type.
 */
public enum EMIViewType {
    /**
     * Reordering these constants changes their ordinals and so the view types.
     */
    EMIPlan,
    EMICard
}
