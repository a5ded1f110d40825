// Stand-in for Glide's UnitModelLoader (R8 name y): b the loader that gives a model back as its own data.
package com.bumptech.glide.load.model;

public final class y implements p {
    public static final y b = new y();

    private y() {
    }
}
