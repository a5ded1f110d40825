// Stand-in for com.bumptech.glide.RequestManager (R8 name n): c_2 its lifecycle.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public class n {
    public final Lifecycle c_2;

    public n(Lifecycle lifecycle) {
        this.c_2 = lifecycle;
    }
}
