package com.cashfree.pg.core.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** Turns the QR code the server sends (a base64 image, possibly as a data URI) into a bitmap. */
public final class CFQRUtil {
    private CFQRUtil() {
    }

    public static Bitmap getBitmapFromBase64Icon(String base64Icon) {
        // Without a comma indexOf gives -1, so the whole string is decoded. With
        // "data:...;base64,X" only X is decoded.
        String data = base64Icon.substring(base64Icon.indexOf(',') + 1);
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // This is null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
