// Stand-in for com.bumptech.glide.load.model.ModelLoader (R8 name p).
package com.bumptech.glide.load.model;

public interface p {
}
