package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * The merchant shown in the checkout header: its name and logo URL.
 */
public final class MerchantInfo {

    /**
     * Both values are stored exactly as given. Neither is checked for null or emptiness.
     */
    private final String merchantName;
    private final String merchantLogo;

    public MerchantInfo(String merchantName, String merchantLogo) {
        this.merchantName = merchantName;
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }
}
