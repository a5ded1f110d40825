package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;

/**
 * A bank row of the EMI sheet: the bank's offer, whether its plans are shown, and whether the card
 * form row has been appended under them.
 */
public final class EmiPaymentOption {

    private final EmiOption emiOption;
    /**
     * Both flags start false. Nothing in this class clears emiCardDetailViewAdded once it is set.
     */
    private boolean emiPlanViewExpanded;
    private boolean emiCardDetailViewAdded;

    public EmiPaymentOption(EmiOption emiOption) {
        this.emiOption = emiOption;
    }

    public EmiOption getEmiOption() {
        return emiOption;
    }

    public boolean isEmiPlanViewExpanded() {
        return emiPlanViewExpanded;
    }

    public void setEmiPlanViewExpanded(boolean emiPlanViewExpanded) {
        this.emiPlanViewExpanded = emiPlanViewExpanded;
    }

    public boolean isEmiCardDetailViewAdded() {
        return emiCardDetailViewAdded;
    }

    /**
     * The card form row; asking for it marks it as appended.
     */
    public EmiDetailInfo getEmiDetailInfoForCard() {
        // The flag is set on every call, before returning. Each call still builds a new row.
        emiCardDetailViewAdded = true;
        return new EmiDetailInfo(EMIViewType.EMICard, null);
    }
}
