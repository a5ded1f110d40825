/*
 * Handles clicks on the saved-cards screen with one listener class whose branch is chosen by
 * caseIndex on a SavedCardsFragment. Index 0 dismisses the bottom sheet, and index 1 toggles
 * between the expanded and collapsed card list through cardsViewModel LiveData. Any other index
 * logs an analytics event and opens AddCardFragment through paymentViewModel.loadFragment, passing
 * initiatedFrom along.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.utils.AnalyticsUtils

class ViewClickListener(val fragment: SavedCardsFragment, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(caseIndex){
            0 -> {
                // The dismiss is skipped when the activity is gone or finishing.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing) fragment.bottomSheet?.dismiss()
            }
            1 -> {
                val savedCardsFragment = fragment
                if (savedCardsFragment.activity != null && !savedCardsFragment.requireActivity()
                        .isFinishing
                ) {
                    savedCardsFragment.viewMoreText?.text.toString()
                        .equals(savedCardsFragment.requireActivity().applicationContext.getString(R.string.payu_view_more_cards))
                }
                savedCardsFragment.cardsViewModel?.let { cardsViewModel->
                    val isViewMore:MutableLiveData<Boolean> = cardsViewModel.showMoreFlag
                    val viewMore = cardsViewModel.viewMoreLabel
                    val context = cardsViewModel.context

                    // The mode is decided by whether the current label contains the view-more
                    // string. Expanding sets the label to view-less and the flag to true.
                    // Collapsing only sets the flag to false and restores the label, leaving
                    // visibleCards unchanged here.
                    if (savedCardsFragment.viewMoreText?.text.toString().contains(context.getString(R.string.payu_view_more_cards))) {
                        viewMore.value = context.getString(R.string.payu_view_less_cards)
                        isViewMore.setValue(true)
                        // Expanding shows every card.
                        cardsViewModel.visibleCards.value = cardsViewModel.allCards
                    } else {
                        isViewMore.setValue(false)
                        viewMore.value = context.getString(R.string.payu_view_more_cards)
                    }
                }

            }
            else ->{
                val savedCardsFragment = fragment
                if (savedCardsFragment.activity != null && !savedCardsFragment.requireActivity()
                        .isFinishing
                ) AnalyticsUtils.logCardsL2ClickEvents(savedCardsFragment.requireActivity().applicationContext, "Add Card", false)

                val addCardBundle =
                    savedCardsFragment.initiatedFrom.let {
                        Bundle().apply { putSerializable("initiated_from",it) }

                    }
                val addCardFragment = AddCardFragment().apply { arguments = addCardBundle }
                // The fragment tag and PaymentType depend on whether initiatedFrom equals this
                // literal; anything else opens the card flow.
                if(fragment.initiatedFrom == "Sodexo")
                    savedCardsFragment.paymentViewModel?.loadFragment(addCardFragment,"SODEXO",
                        PaymentType.SODEXO)
                else savedCardsFragment.paymentViewModel?.loadFragment(addCardFragment,
                    "ADD CARD", PaymentType.CARD)
                }
        }
    }
}
