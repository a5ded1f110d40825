/*
 * Downloads an image from a URL passed as the first string argument and returns it with its
 * drawable type. Paths containing "svg" are parsed as SVG and rendered to a PictureDrawable;
 * anything else is decoded as a Bitmap. Bitmap decoding takes two passes over two connections: the
 * first reads only the dimensions, and the second decodes with a power-of-two sample size from
 * calculateInSampleSize. Failures and rejected URLs are only logged and yield an ImageDetails
 * whose type and image are null.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.URLUtil
import androidx.loader.content.c
import com.caverock.androidsvg.SVG
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.task.base.TaskCallable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class ImageFetcher(
) {
    @JvmField val running: AtomicBoolean = AtomicBoolean()
    @JvmField val cancelled: AtomicBoolean = AtomicBoolean()
    // One pool for all fetchers; its idle threads end, so fetchers leave no thread behind.
    @JvmField val executor: ExecutorService = sharedExecutor
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val dispatcher = TaskCallable(this, 0)
    @JvmField val loader = c(this, dispatcher, 1)
    @JvmField @Volatile var loadState = 1

    companion object {
        /**
         * Threads are created on demand with no fixed limit and reused while idle.
         */
        private val sharedExecutor: ExecutorService = Executors.newCachedThreadPool()

        @JvmStatic
        fun fetchImage(args: Array<out String?>): ImageDetails {

            var drawable: Any? = null
            var drawableType: DrawableType? = null

            // An empty array or a string that URLUtil rejects skips the network and returns both
            // fields as null.
            if (args.isNotEmpty() && URLUtil.isValidUrl(args[0].toString())) {
                val url = URL(args[0])
                var urlConnection: HttpURLConnection? = null
                try {
                    urlConnection = url.openConnection() as HttpURLConnection
                    urlConnection.connect()
                    // The enum name lowercased gives "svg", which is matched anywhere in the URL
                    // path, not only as the extension; the query string and Content-Type are
                    // ignored.
                    val endsWithSVG = url.path.contains(ImageType.SVG.name.lowercase())
                    if (endsWithSVG) {
                        val svg = SVG.getFromInputStream(urlConnection.inputStream)
                        drawable = PictureDrawable(svg.renderToPicture())
                        drawableType = DrawableType.PictureDrawable
                    } else {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        // With inJustDecodeBounds set, only outWidth and outHeight are filled and
                        // no pixels are allocated; this consumes the stream, so a fresh connection
                        // is opened for the real decode.
                        BitmapFactory.decodeStream(urlConnection.inputStream, null, options)
                        urlConnection.disconnect()


                        urlConnection = url.openConnection() as HttpURLConnection
                        urlConnection.connect()
                        val options1 = BitmapFactory.Options()
                        options1.inSampleSize = calculateInSampleSize(options)
                        options1.inJustDecodeBounds = false
                        drawable = BitmapFactory.decodeStream(urlConnection.inputStream, null, options1)
                        // decodeStream returns null for bytes it cannot decode, so the result can
                        // carry the Bitmap type with a null image.
                        drawableType = DrawableType.Bitmap
                    }
                } catch (e: Exception) {
                    // The method still returns normally, with whatever was assigned before the
                    // failure, which is null in both branches.
                    Log.d(ImageFetcher::class.simpleName, "Exception while Fetching Image : ${e.message}")
                } finally {
                    // Runs on success and failure and closes the current connection, which is the
                    // second one in the bitmap path.
                    urlConnection?.disconnect()
                }
            }else{
                Log.d(ImageFetcher::class.simpleName, "Exception invalid url  ")
            }
            return ImageDetails(
                drawableType = drawableType,
                image = drawable
            )
        }

        @JvmStatic
        fun calculateInSampleSize(options: BitmapFactory.Options): Int {
            val reqWidth = 512
            val reqHeight = 512
            // Raw height and width of image
            val (height: Int, width: Int) = options.run { outHeight to outWidth }
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                // Doubles while both halved sides stay at least 512 after division; e.g. 3000x2000
                // gives halves 1500x1000, so 1 becomes 2, then 500 < 512 stops it at 2. A 600x600
                // image has halves of 300, so the loop never runs and the result is 1.
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) { inSampleSize *= 2 }
            }
            return inSampleSize
        }
    }
}
