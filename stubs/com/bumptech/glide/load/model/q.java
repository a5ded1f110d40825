// Stand-in for com.bumptech.glide.load.model.ModelLoaderFactory (R8 name q).
package com.bumptech.glide.load.model;

public interface q {
    p u(v multiFactory);
}
