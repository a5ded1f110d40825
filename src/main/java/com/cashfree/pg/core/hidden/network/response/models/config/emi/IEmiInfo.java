package com.cashfree.pg.core.hidden.network.response.models.config.emi;

/**
 * What one row of the EMI list shows: a plan, or the card form.
 */
public interface IEmiInfo {
}
