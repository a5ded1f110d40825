// Stand-in for Glide's asset-path fetchers (R8 name com.bumptech.glide.load.data.k): reads path from the asset manager.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k implements e {
    public final AssetManager a;
    public final String b;
    public final int c;

    public k(AssetManager assets, String path, int type) {
        this.a = assets;
        this.b = path;
        this.c = type;
    }
}
