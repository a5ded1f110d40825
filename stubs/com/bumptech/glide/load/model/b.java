// Stand-in for Glide's asset / resource Uri loaders (R8 name com.bumptech.glide.load.model.b).
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class b implements p {
    public final Object a;
    public final Object b;

    public b(int type, AssetManager assets, a factory) {
        this.a = assets;
        this.b = factory;
    }

    public b(Resources resources, p uriLoader) {
        this.a = resources;
        this.b = uriLoader;
    }
}
