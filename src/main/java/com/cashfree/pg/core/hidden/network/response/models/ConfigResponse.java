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

    public ConfigResponse(MerchantInfo merchantInfo, OrderDetails orderDetails, PaymentModes paymentModes, FeatureConfig featureConfig) {
        this.merchantInfo = merchantInfo;
        this.orderDetails = orderDetails;
        this.paymentModes = paymentModes;
        this.featureConfig = featureConfig;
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
