// Stand-in for play-services OnSuccessListener (R8 name com.google.android.gms.tasks.f).
package com.google.android.gms.tasks;

public interface f {
    void onSuccess(Object result);
}
