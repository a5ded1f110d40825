package com.payu.base.models.calculateEmi;

/**
 * A request to work out the EMI plans of an amount; the screens pass it between the view model that
 * raises it and the one that sends it, without reading it.
 */
public class CalculateEmiRequest {
    /**
     * A decimal string passed on as it is; nothing here checks its format.
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
