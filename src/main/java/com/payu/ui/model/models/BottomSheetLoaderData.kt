/*
 * Holds the one mutable message text for a bottom-sheet loader.
 */
package com.payu.ui.model.models

data class BottomSheetLoaderData(
    var message: String
)
