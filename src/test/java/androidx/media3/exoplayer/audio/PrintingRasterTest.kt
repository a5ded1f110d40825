package androidx.media3.exoplayer.audio

import android.content.ContextWrapper
import android.os.Looper
import net.nfet.flutter.printing.g
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// The printing plug-in's raster task (w's default branch: PDF pages -> RGBA buffers). Robolectric's
// PdfRenderer cannot open a PDF (its native PdfProcessor is missing), so this runs the IOException
// path: the cache dir is missing, the temp file for the PDF fails, no page buffer is posted and the
// end report, posted to the main looper, carries the error.
@RunWith(RobolectricTestRunner::class)
class PrintingRasterTest {

    @Test
    fun failedRasterIsReportedOnTheMainLooper() {
        val app = RuntimeEnvironment.getApplication()
        val job = g(object : ContextWrapper(app) {
            override fun getCacheDir() = File(app.cacheDir, "missing/cache")
        })
        w(job, "%PDF-1.4\n%%EOF".toByteArray(), null, 1.5, 12).run()
        assertFalse(job.ended)

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.ended)
        assertTrue(job.error!!.isNotEmpty())
        assertEquals(0, job.pages.size)
    }
}
