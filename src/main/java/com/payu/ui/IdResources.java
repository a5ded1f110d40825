package com.payu.ui;

/**
 * Resource ids of the PayU UI handed around as values, gathered in one holder.
 */
public final class IdResources {
    public static final int layout_emi_tenure = R.layout.layout_emi_tenure;

    private IdResources() {
    }
}
