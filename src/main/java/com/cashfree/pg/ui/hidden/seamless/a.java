package com.cashfree.pg.ui.hidden.seamless;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;

import java.util.ArrayList;

/**
 * The seamless checkout's wait for the installed UPI apps (R8 name a): once read they are kept on
 * the screen and offered.
 */
public final class a implements CFUPIUtil.UPIAppsCallback {
    public final CFDropSeamlessActivity a;

    public a(CFDropSeamlessActivity activity) {
        this.a = activity;
    }

    @Override
    public void onUPIAppsFetched(ArrayList<CFUPIApp> upiApps) {
        // Stored before l(), which iterates e_2 and would fail on null.
        a.e_2 = upiApps;
        a.l();
    }
}
