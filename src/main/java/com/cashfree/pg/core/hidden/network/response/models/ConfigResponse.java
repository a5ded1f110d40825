/*
 * Holds one order's checkout config as four parts plus the order's customer, all fixed at
 * construction and read back through getters. Nothing is parsed or checked here: the caller
 * supplies parts that are already built.
 */
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;

/**
 * The checkout config of one order: the merchant, the order, the payment modes and the features
 * enabled for it.
 */
public final class ConfigResponse {

    private final MerchantInfo merchantInfo;
    private final OrderDetails orderDetails;
    private final PaymentModes paymentModes;
    private final FeatureConfig featureConfig;
    /**
     * This is null only if null is passed to the five-argument constructor.
     */
    private final com.cashfree.pg.core.hidden.network.response.models.config.Customer customer;

    public ConfigResponse(MerchantInfo merchantInfo, OrderDetails orderDetails, PaymentModes paymentModes, FeatureConfig featureConfig) {
        // Without a customer, a placeholder with a null phone is used, so getCustomer never
        // returns null after this constructor.
        this(merchantInfo, orderDetails, paymentModes, featureConfig, new com.cashfree.pg.core.hidden.network.response.models.config.Customer(null));
    }

    /** With the order's customer, whose phone the wallet and pay-later fields start with. */
    public ConfigResponse(MerchantInfo merchantInfo, OrderDetails orderDetails, PaymentModes paymentModes, FeatureConfig featureConfig,
                          com.cashfree.pg.core.hidden.network.response.models.config.Customer customer) {
        // Parts are stored as given, without copies or null checks.
        this.merchantInfo = merchantInfo;
        this.orderDetails = orderDetails;
        this.paymentModes = paymentModes;
        this.featureConfig = featureConfig;
        this.customer = customer;
    }

    public com.cashfree.pg.core.hidden.network.response.models.config.Customer getCustomer() {
        return customer;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public PaymentModes getPaymentModes() {
        return paymentModes;
    }

    public FeatureConfig getFeatureConfig() {
        return featureConfig;
    }
}
