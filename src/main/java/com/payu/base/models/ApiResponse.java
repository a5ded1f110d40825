/*
 * Mutable holder: each field has a getter and a setter that read and write it directly with no
 * checks, so fields stay null until set.
 */
package com.payu.base.models;

import java.util.ArrayList;

/** The answer of an eligibility or verification call: the options it returned and its messages. */
public class ApiResponse {
    /**
     * Boxed, so null means no status was set, apart from true or false.
     */
    private Boolean status;
    private String errorMessage;
    private String successMessage;
    private ArrayList<PaymentOption> paymentOptionList;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Hands back the stored list itself, so callers' changes reach this response.
     */
    public ArrayList<PaymentOption> getPaymentOptionList() {
        return paymentOptionList;
    }

    public void setPaymentOptionList(ArrayList<PaymentOption> paymentOptionList) {
        this.paymentOptionList = paymentOptionList;
    }
}
