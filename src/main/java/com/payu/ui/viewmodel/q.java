package com.payu.ui.viewmodel;

import android.app.Application;

/** The EMI view model (R8 name q): the chosen bank's image and name come through n's z0 and A0. */
public class q extends n {

    /**
     * It adds no state, so everything observed comes from n.
     */
    public q(Application application) {
        super(application);
    }
}
