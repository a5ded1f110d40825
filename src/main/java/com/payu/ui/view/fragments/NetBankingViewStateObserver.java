/*
 * Boolean LiveData observer for the net-banking fragment, with behaviour chosen by mode. In mode 0
 * on an EMI fragment, it reselects EMI whatever the value. In mode 0 with any other non-null type,
 * it acts only on true. It first clears the adapter and marks the offer as updated when a selected
 * offer is not auto-applied, then reselects the type through the options view model. Any other
 * mode passes the value to the adapter's top-banks display.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.viewmodel.PaymentOptionsViewModel;

public final class NetBankingViewStateObserver implements Observer {

    public final int mode;
    public final NetBankingFragment fragment;

    public NetBankingViewStateObserver(NetBankingFragment netBankingFragment, int i) {
        this.mode = i;
        this.fragment = netBankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast and the unboxing that follows assume the LiveData never emits null.
        Boolean booleanValue = (Boolean) obj;
        switch (this.mode) {
            case 0:
                NetBankingFragment netBankingFragment = fragment;
                if (netBankingFragment.paymentType != PaymentType.EMI) {
                    PaymentType paymentType = netBankingFragment.paymentType;
                    // Example: with type NB, false returns at once, while true with a manually
                    // applied offer clears the bank list and reselects NB.
                    if (!booleanValue || paymentType == null) {
                        return;
                    }
                    SelectedOfferInfo selectedOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    // Only an offer that is not auto-applied clears the bank list. An auto-applied
                    // offer, or no offer at all, goes straight to reselection.
                    if (selectedOfferInfo != null && !selectedOfferInfo.isAutoApply()) {
                        NetBankingAdapter netBankingAdapter = fragment.netBankingAdapter;
                        if (netBankingAdapter == null) {
                            netBankingAdapter = null;
                        }
                        netBankingAdapter.setClearBankAdapter();
                        NetBankingAdapter netBankingAdapter2 = fragment.netBankingAdapter;
                        (netBankingAdapter2 != null ? netBankingAdapter2 : null).setOfferUpdated(true);
                    }
                    PaymentOptionsViewModel paymentOptionsViewModel = fragment.paymentOptionViewModel;
                    if (paymentOptionsViewModel != null) {
                        paymentOptionsViewModel.selectPaymentType(paymentType);
                        return;
                    }
                    return;
                }
                // The EMI path ignores the value, so false reselects EMI just as true does.
                PaymentType paymentType2 = netBankingFragment.paymentType;
                if (paymentType2 != null) {
                    PaymentOptionsViewModel paymentOptionsViewModel2 = fragment.paymentOptionViewModel;
                    if (paymentOptionsViewModel2 != null) {
                        paymentOptionsViewModel2.selectPaymentType(paymentType2);
                        return;
                    }
                    return;
                }
                return;
            default:
                NetBankingAdapter netBankingAdapter3 = this.fragment.netBankingAdapter;
                if (netBankingAdapter3 == null) {
                    netBankingAdapter3 = null;
                }
                // The emitted value is forwarded unchanged, whether true or false.
                netBankingAdapter3.setDisplayTopBanks(booleanValue);
                return;
        }
    }
}
