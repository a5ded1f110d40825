// Stand-in for com.bumptech.glide.load.data.DataFetcher (R8 name e).
package com.bumptech.glide.load.data;

public interface e {
}
