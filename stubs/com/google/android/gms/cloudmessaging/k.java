// Stand-in for the cloud-messaging service connection (R8 name com.google.android.gms.cloudmessaging.k): a_3 state, a(reason) fails it.
package com.google.android.gms.cloudmessaging;

public class k {
    public int a_3;
    public String failure;

    public synchronized void a(String reason) {
        failure = reason;
        a_3 = 4;
    }
}
