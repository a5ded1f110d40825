/*
 * Checks that AssetManager gives a bitmap for a known bank code and a fallback for an unknown one,
 * and tells them apart by the colour of the centre pixel. Native graphics mode is set so the
 * bitmap holds real drawn pixels that can be read.
 */
package com.payu.assetprovider

import android.graphics.Bitmap
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BundledLogoTest {

    /**
     * Expects the callback to run before get returns; otherwise details stays null and the !!
     * throws. Only the centre pixel is sampled, a point inside the solid shape.
     */
    private fun logoColour(key: String): Int {
        var details: ImageDetails? = null
        AssetManager.getInstance(RuntimeEnvironment.getApplication()).get(key, object : BitmapCallback {
            override fun onBitmapReceived(key: String, imageDetails: ImageDetails) {
                details = imageDetails
            }
        })
        assertEquals(DrawableType.Bitmap, details!!.drawableType)
        val bitmap = details!!.image as Bitmap
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    @Test
    fun knownCodeGetsItsBankLogoAndUnknownCodeThePlaceholder() {
        // payu_axisbank.xml and payu_placeholder.xml are solid shapes of these colours.
        assertEquals(0xFFF82CEE.toInt(), logoColour("AXIS"))
        assertEquals(0xFF740E46.toInt(), logoColour("NOT_A_BANK"))
    }
}
