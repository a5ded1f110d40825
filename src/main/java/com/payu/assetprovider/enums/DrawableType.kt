package com.payu.assetprovider.enums

/** How a fetched image is held: a decoded bitmap, or a picture drawable rendered from SVG. */
enum class DrawableType {
    /**
     * Tells readers of image which type to cast it to.
     */
    Bitmap,
    PictureDrawable
}
