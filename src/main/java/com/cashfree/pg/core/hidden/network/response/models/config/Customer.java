package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * The order's customer as the checkout config gives it; its phone prefills the wallet and
 * pay-later phone fields.
 */
public final class Customer {

    private final String phone;

    /**
     * phone may be null, as ConfigResponse's four-argument constructor passes.
     */
    public Customer(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
