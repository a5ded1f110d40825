package com.payu.base.models

/** How an ImageDetails image is held: a bitmap, or a picture drawable rendered from SVG. */
enum class DrawableType {
    /**
     * Tells readers which type to cast logoData to.
     */
    Bitmap,
    PictureDrawable
}
