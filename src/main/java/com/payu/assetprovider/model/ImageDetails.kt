package com.payu.assetprovider.model

import com.payu.assetprovider.enums.DrawableType

/**
 * An image request and its result: the URL with its retry and timeout settings, and once fetched
 * the image (a Bitmap or a PictureDrawable, as drawableType says).
 */
class ImageDetails @JvmOverloads constructor(
    var imageUrl: String? = null,
    var retries: Int? = null,
    var timeout: Long? = null,
    var drawableType: DrawableType? = null,
    var image: Any? = null
)
