/*
 * Handles taps on the offer controls of the card tenure screen. The remove_click case clears the
 * chosen offer and refreshes offers, and any other case id opens the offer list. holder.a_3 must
 * be a CardTenureFragment, or the cast throws on click.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import androidx.annotation.IntDef
import androidx.compose.ui.focus.h
import com.payu.base.models.InternalConfig
import com.payu.ui.view.fragments.CardTenureFragment

class OfferClickListener(
    val holder: h,
    @param:OfferCases val caseId: Int
) : View.OnClickListener {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(OfferCases.remove_click, OfferCases.change_click)
    private annotation class OfferCases {
        companion object {
            const val remove_click: Int = 0
            const val change_click: Int = 1
        }
    }

    override fun onClick(view: View?) {
        when (caseId) {
            OfferCases.remove_click -> {
                // The global selection is cleared before the view models are told to hide the
                // change-offer view, refresh offers and update the offer state.
                InternalConfig.userSelectedOfferInfo = null
                val fragment = holder.a_3 as CardTenureFragment
                fragment.sharedViewModel?.showChangeOfferView(false)
                fragment.cardViewModel?.refreshOffers(false)
                fragment.cardViewModel?.updateOfferState(false)
            }

            else -> (holder.a_3 as CardTenureFragment).sharedViewModel?.showOfferList(true)
        }
    }
}
