package com.payu.base.models;

import java.util.ArrayList;

/**
 * The quick-pay options shown at the top of the checkout, or the error that kept them from loading.
 */
public class QuickOptionsModel {

    /**
     * Nothing here makes only one of the list and errorResponse be set; either may be null.
     */
    private ArrayList<PaymentMode> quickOptionsList;
    private ErrorResponse errorResponse;

    public ArrayList<PaymentMode> getQuickOptionsList() {
        return quickOptionsList;
    }

    public void setQuickOptionsList(ArrayList<PaymentMode> quickOptionsList) {
        this.quickOptionsList = quickOptionsList;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
