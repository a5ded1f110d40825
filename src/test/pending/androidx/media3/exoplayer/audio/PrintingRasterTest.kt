package androidx.media3.exoplayer.audio

import android.os.Looper
import net.nfet.flutter.printing.g
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The printing plug-in's raster task (w's default branch). Under Robolectric ParcelFileDescriptor.dup
// fails, so this runs the IOException path: no page buffers, and the end report carries the error,
// posted to the main looper.
@RunWith(RobolectricTestRunner::class)
class PrintingRasterTest {

    @Test
    fun failedRasterIsReportedOnTheMainLooper() {
        val job = g(RuntimeEnvironment.getApplication())
        w(job, "%PDF-1.4\n%%EOF".toByteArray(), null, 1.5, 12).run()
        assertTrue(!job.ended)

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.ended)
        assertNotNull(job.error)
        assertEquals(0, job.pages.size)
    }
}
