/*
 * Holds three mutable texts: two step descriptions and one warning.
 */
package com.payu.ui.model.models

data class MultiStepBottomSheetLoaderData(
    var step1Description: String,
    var step2Description: String,
    var warningDescription: String
)
