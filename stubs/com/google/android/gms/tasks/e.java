// Stand-in for play-services OnFailureListener (R8 name com.google.android.gms.tasks.e): h takes the failure.
package com.google.android.gms.tasks;

public interface e {
    void h(Exception error);
}
