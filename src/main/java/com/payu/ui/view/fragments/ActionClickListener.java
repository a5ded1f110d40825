/*
 * Dispatches a click on a card-tenure screen to one of several actions, chosen by an integer code
 * fixed at construction, so one listener class serves several buttons. Codes 0 to 2 set
 * payNowTrigger on the fragment's card view model. Codes 1 and 2 then also start processPayment
 * and call updateLayoutSecurity with false. Codes 3 and 4 open the global-vault settings, and any
 * other code dismisses the fragment's bottom sheet. Each view model or sheet is fetched from the
 * fragment at click time, and a null one skips that step without error.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.commonui.utils.CommonUIViewUtils;
import com.payu.ui.viewmodel.CardViewModel;
import com.payu.ui.viewmodel.GlobalVaultViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls to the bottom-sheet dismissal.
     */
    public final int action;
    public final CardTenureFragment fragment;

    public ActionClickListener(CardTenureFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Code 0 only fires the pay-now trigger; unlike codes 1 and 2 it neither calls
                // processPayment nor changes layout security.
                GlobalVaultViewModel globalVaultViewModel = fragment.getCardViewModel();
                if (globalVaultViewModel != null) {
                    globalVaultViewModel.payNowTrigger.setValue(Boolean.TRUE);
                }
                return;
            case 1:
                CardViewModel cardViewModel;
                CardTenureFragment cardTenureFragment = fragment;
                cardViewModel = cardTenureFragment.getCardViewModel();
                if (cardViewModel != null) {
                    // The save-card flag is set only when the fragment is not in back mode and the
                    // view model holds a payment option; the trigger below fires in either case.
                    if (!cardTenureFragment.getBackMode()) {
                        PaymentOption paymentOption = cardViewModel.paymentOption;
                        if (paymentOption != null) {
                            paymentOption.setShouldSaveCard(true);
                        }
                    }
                    cardViewModel.payNowTrigger.setValue(Boolean.TRUE);
                }
                // The view model is fetched again, so processPayment runs whenever the fragment
                // returns one at this point, always after the trigger has been set.
                CardViewModel cardViewModel2 = cardTenureFragment.getCardViewModel();
                if (cardViewModel2 != null) {
                    cardViewModel2.processPayment();
                }
                // requireActivity throws if the fragment has no activity, so this step assumes the
                // fragment is attached when the click arrives.
                CommonUIViewUtils.updateLayoutSecurity(cardTenureFragment.requireActivity(), false);
                return;
            // Code 2 matches code 1 except that it skips the back-mode check and never sets the
            // save-card flag.
            case 2:
                CardTenureFragment cardTenureFragment2 = fragment;
                GlobalVaultViewModel cardViewModel3 = cardTenureFragment2.getCardViewModel();
                if (cardViewModel3 != null) {
                    cardViewModel3.payNowTrigger.setValue(Boolean.TRUE);
                }
                CardViewModel cardViewModel4 = cardTenureFragment2.getCardViewModel();
                if (cardViewModel4 != null) {
                    cardViewModel4.processPayment();
                }
                CommonUIViewUtils.updateLayoutSecurity(cardTenureFragment2.requireActivity(), false);
                return;
            // Actions 3 and 4 (the global-vault phone and settings icons) behave the same: both
            // open the global-vault settings on the shared view model and do nothing when it is
            // null.
            case 3:
                PaymentViewModel paymentViewModel2 = fragment.getSharedViewModel();
                if (paymentViewModel2 != null) {
                    paymentViewModel2.openGlobalVaultSettings();
                    return;
                }
                return;
            case 4:
                PaymentViewModel paymentViewModel22 = fragment.getSharedViewModel();
                if (paymentViewModel22 != null) {
                    paymentViewModel22.openGlobalVaultSettings();
                    return;
                }
                return;
            default:
                // With no bottom sheet the click does nothing.
                com.payu.ui.model.widgets.RoundedCornerBottomSheet bottomSheet = fragment.getBottomSheet();
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
        }
    }
}
