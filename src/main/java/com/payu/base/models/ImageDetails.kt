package com.payu.base.models

/**
 * An image fetched for a payment option; logoData is a Bitmap or a Drawable, as drawableType says.
 */
class ImageDetails(var drawableType: DrawableType? = null, var logoData: Any? = null)
