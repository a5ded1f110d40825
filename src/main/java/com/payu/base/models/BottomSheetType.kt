package com.payu.base.models

/**
 * The kinds of verification bottom sheet; BNPL and the static UPI QR sheet reset the offer state when
 * they close.
 */
enum class BottomSheetType {
    /**
     * Adding a kind means deciding whether it resets the offer state when it closes.
     */
    BNPL,
    UPI_STATIC_QR_BS,
    L1_BOTTOM_SHEET
}
