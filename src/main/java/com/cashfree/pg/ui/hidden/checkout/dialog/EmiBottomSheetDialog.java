package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.adapter.EmiBankAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The EMI payment sheet: the banks offering EMI, each expanding to its plans and, once a plan is
 * chosen, to the card form that pays with it.
 */
public final class EmiBottomSheetDialog extends BottomSheetDialog {

    /** One entry per bank (EmiPaymentOption), in the config's order; the rows index it. */
    public final ArrayList emiOptions = new ArrayList();
    public final CashfreeNativeCheckoutActivity activity;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    public EmiBankAdapter emiBankAdapter;

    public EmiBottomSheetDialog(CashfreeNativeCheckoutActivity activity, List emiPlans, OrderDetails orderDetails, CFTheme theme) {
        super(activity);
        this.activity = activity;
        this.orderDetails = orderDetails;
        this.theme = theme;
        // Each bank is wrapped once, here. Expansion and card-form state held in EmiPaymentOption
        // survive rebinding but start fresh with every new sheet.
        for (Object plan : emiPlans) {
            emiOptions.add(new EmiPaymentOption((EmiOption) plan));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView banks = new RecyclerView(getContext());
        banks.setLayoutManager(new LinearLayoutManager(getContext()));
        // The activity is the host the chosen plan's card payment starts from. Amounts use the
        // order's currency.
        emiBankAdapter = new EmiBankAdapter(this, theme, orderDetails.getOrderCurrency(), activity);
        banks.setAdapter(emiBankAdapter);
        setContentView(banks);
    }
}
