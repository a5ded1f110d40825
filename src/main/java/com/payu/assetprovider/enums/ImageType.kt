package com.payu.assetprovider.enums

/** Image formats that need their own decoder. */
enum class ImageType {
    /**
     * SVG is rendered to a picture drawable rather than decoded to a bitmap.
     */
    SVG
}
