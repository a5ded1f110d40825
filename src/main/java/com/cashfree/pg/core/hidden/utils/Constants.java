package com.cashfree.pg.core.hidden.utils;

/**
 * Shared constants of the SDK.
 */
public final class Constants {

    private Constants() {
    }

    /**
     * What CFSubsCoreModalActivity opens, from its "mode" extra.
     */
    public enum ModalMode {
        /**
         * Reordering the constants changes their ordinals and name-based lookups.
         */
        PAYMENT_VERIFICATION,
        UNKNOWN
    }
}
