package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * One EMI tenure a bank offers: the months, the monthly instalment, the interest and what the
 * customer pays in total.
 */
public final class Scheme {

    /**
     * The months are a primitive int. The three amounts are boxed Doubles that may be null, and
     * unboxing a null throws.
     */
    private final int months;
    private final Double emiAmount;
    private final Double interest;
    private final Double totalAmount;

    public Scheme(int months, Double emiAmount, Double interest, Double totalAmount) {
        this.months = months;
        this.emiAmount = emiAmount;
        this.interest = interest;
        this.totalAmount = totalAmount;
    }

    public int getMonths() {
        return months;
    }

    public Double getEmiAmount() {
        return emiAmount;
    }

    public Double getInterest() {
        return interest;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }
}
