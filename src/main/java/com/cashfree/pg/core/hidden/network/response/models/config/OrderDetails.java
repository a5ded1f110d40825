/*
 * Immutable amount and currency of the order being paid; the amount is a boxed Double, so it can
 * be null, and a caller unboxing it must check first.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * The order being paid: its amount and currency.
 */
public final class OrderDetails {

    private final Double orderAmount;
    private final String orderCurrency;

    public OrderDetails(Double orderAmount, String orderCurrency) {
        this.orderAmount = orderAmount;
        this.orderCurrency = orderCurrency;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }
}
