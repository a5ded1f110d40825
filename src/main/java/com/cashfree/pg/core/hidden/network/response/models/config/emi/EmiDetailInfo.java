package com.cashfree.pg.core.hidden.network.response.models.config.emi;

/**
 * One row of the EMI list: its kind and what it shows.
 */
public final class EmiDetailInfo {

    private final EMIViewType emiViewType;
    /**
     * This is null for the EMICard row that getEmiDetailInfoForCard builds.
     */
    private final IEmiInfo emiInfo;

    public EmiDetailInfo(EMIViewType emiViewType, IEmiInfo emiInfo) {
        this.emiViewType = emiViewType;
        this.emiInfo = emiInfo;
    }

    public EMIViewType getEmiViewType() {
        return emiViewType;
    }

    public IEmiInfo getEmiInfo() {
        return emiInfo;
    }
}
