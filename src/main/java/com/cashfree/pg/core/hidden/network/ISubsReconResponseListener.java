package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;

/**
 * Outcome of one subscription recon call.
 */
public interface ISubsReconResponseListener {

    void onFailure();

    void onSuccess(SubsReconResponse response);
}
