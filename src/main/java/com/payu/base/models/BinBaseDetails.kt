/*
 * Groups optional card BIN, selected offer and regular and SI fee data in one holder.
 */
package com.payu.base.models

data class BinBaseDetails(var cardBinInfo: CardBinInfo? = null,
                          var selectedOfferInfo: SelectedOfferInfo? = null,
                          var feeCombinations: FeeCombinations? = null,
                          var feeCombinationsSi: FeeCombinations? = null)
