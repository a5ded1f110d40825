// Stand-in for play-services-wallet's callbacks binder (R8 name com.google.android.gms.internal.wallet.j): c reports a status to the completion source.
package com.google.android.gms.internal.wallet;

import android.os.Binder;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.i;

public class j extends Binder {
    public final int a;
    public final i b;

    public j(int type, i completionSource) {
        this.a = type;
        this.b = completionSource;
    }

    public void c(Status status, Object paymentData) {
        if (status.a == 0) {
            b.b(paymentData);
        } else {
            b.c(new Exception("Status " + status.a));
        }
    }
}
