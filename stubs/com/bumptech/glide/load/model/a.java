// Stand-in for com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory (R8 name a).
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.e;

public interface a {
    e m(AssetManager assetManager, String assetPath);
}
