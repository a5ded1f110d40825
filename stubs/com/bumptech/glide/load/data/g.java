// Stand-in for Glide's DataRewinder (R8 name g): f rewinds and gives the data, cleanup releases it.
package com.bumptech.glide.load.data;

public interface g {
    Object f();

    void cleanup();
}
