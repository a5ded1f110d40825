// Stand-in for com.bumptech.glide.load.Option.CacheKeyUpdater (R8 name h).
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface h {
    void g(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
