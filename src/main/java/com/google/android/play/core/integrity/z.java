// R8 class com.google.android.play.core.integrity.z: a (target, tag) holder; b is the target
// (a PayU API layer or fragment the merged callback reaches). As an image callback, tag 8 puts the
// wallet's icon on the brand icon of the wallet-details sheet that b is.
package com.google.android.play.core.integrity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.ViewIds;
import com.payu.ui.model.utils.ImageViewUtils;

public class z implements OnFetchImageListener {

    public final Object b;
    public final int a;

    public z(Object target, int tag) {
        this.b = target;
        this.a = tag;
    }

    @Override
    public void onImageGenerated(ImageDetails imageDetails) {
        // Every other tag ignores the image.
        if (a == 8) {
            // A fragment has no view before onCreateView or after onDestroyView, so an image that
            // arrives then is dropped.
            View view = ((Fragment) b).getView();
            if (view != null) {
                ImageViewUtils.INSTANCE.setImage(view.findViewById(ViewIds.ivBrandIcon), imageDetails);
            }
        }
    }
}
