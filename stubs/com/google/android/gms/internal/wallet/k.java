// Stand-in for play-services-wallet's WalletClientImpl (R8 name com.google.android.gms.internal.wallet.k): x() its extras, p() its service.
package com.google.android.gms.internal.wallet;

import android.os.Bundle;

public class k {
    public final Bundle extras = new Bundle();
    public final h service;

    public k(h service) {
        this.service = service;
    }

    public Bundle x() {
        return extras;
    }

    public Object p() {
        return service;
    }
}
