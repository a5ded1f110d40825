package com.payu.ui.model.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.payu.base.models.ImageDetails

/** Puts a fetched payment-option image into a view. */
object ImageViewUtils {

    /** A bitmap or drawable logo is shown; a missing view or logo leaves the view as it is. */
    fun setImage(imageView: ImageView?, imageDetails: ImageDetails?) {
        if (imageView == null || imageDetails == null) return
        // Any other logo type, or no logo, leaves the view as it is.
        when (val logo = imageDetails.logoData) {
            is Bitmap -> imageView.setImageBitmap(logo)
            is Drawable -> imageView.setImageDrawable(logo)
        }
    }
}
