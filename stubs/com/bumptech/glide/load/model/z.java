// Stand-in for com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory (R8 name z).
package com.bumptech.glide.load.model;

import android.net.Uri;
import com.bumptech.glide.load.data.e;

public interface z {
    e j(Uri uri);
}
