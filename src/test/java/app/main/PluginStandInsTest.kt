/*
 * Robolectric tests that start MainActivity and call its plug-in channels over the engine's
 * messenger as Dart would, checking the replies and the calls the plug-ins send back. send only
 * registers a reply collector; call adds a bounded wait that pumps the main looper. Tests whose
 * reply depends on a later event use send first and trigger that event themselves.
 */
package app.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The plug-in stand-ins that MainActivity registers, called as Dart calls them.
@RunWith(RobolectricTestRunner::class)
class PluginStandInsTest {
    /**
     * JUnit makes a fresh instance for each test, so every test gets its own started MainActivity
     * and Flutter engine.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun channel(name: String) = MethodChannel(activity.flutterEngine.dartExecutor.dartMessenger, name)

    /** Sends the call; the replies list gets success values as they are and errors as "code: message". */
    private fun send(channel: MethodChannel, method: String, arguments: Any?, replies: MutableList<Any?>) =
        channel.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add("$errorCode: $errorMessage") }
            override fun notImplemented() { replies.add("notImplemented") }
        })

    /**
     * Pumps the main looper every 10 ms until a reply arrives or 10 s pass; single() then fails
     * the test on no reply or on more than one.
     */
    private fun call(channel: MethodChannel, method: String, arguments: Any? = null): Any? {
        val replies = mutableListOf<Any?>()
        send(channel, method, arguments, replies)
        val until = System.currentTimeMillis() + 10_000
        while (replies.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return replies.single()
    }

    @Test
    fun printingRastersEachPageAndEnds() {
        val printing = channel("net.nfet.printing")
        val toDart = mutableListOf<Map<*, *>>()
        // Plays the Dart side of the printing channel: every call the plug-in makes is recorded as
        // its argument map and acknowledged.
        printing.setMethodCallHandler { call, result -> toDart.add(call.arguments as Map<*, *>); result.success(null) }
        // Worked sizes: page 2 has no MediaBox and takes the Pages one, 200 by 100, so scale 0.5
        // gives 100 by 50 and 20000 image bytes, four per pixel; page 3's own 50 by 80 gives 25 by
        // 40 and 4000.
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Pages/MediaBox[0 0 200 100]>>endobj\n2 0 obj<</Type/Page>>endobj\n3 0 obj<</Type/Page/MediaBox[0 0 50 80]>>endobj".toByteArray()
        assertEquals(1, call(printing, "rasterPdf", mapOf("doc" to pdf, "pages" to null, "scale" to 0.5, "job" to 5)))
        // Waits for the raster threads to end, so every page has been posted before the looper is
        // drained.
        Thread.getAllStackTraces().keys.filter { it.name == "printing-raster" }.forEach { it.join(10_000) }
        shadowOf(Looper.getMainLooper()).idle()
        // Each page's width, height and image bytes, then the end.
        assertEquals(listOf("100 50 20000", "25 40 4000", "null null null"), toDart.map { "${it["width"]} ${it["height"]} ${(it["image"] as ByteArray?)?.size}" })
    }

    @Test
    fun secureStorageKeepsAValueThroughItsKeyAcrossStarts() {
        val name = "plugins.it_nomads.com/flutter_secure_storage"
        call(channel(name), "write", mapOf("key" to "session", "value" to "s-42"))
        // A second MainActivity with its own engine must read the value the first one wrote, and
        // must read null once it is deleted.
        val again = MethodChannel(Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor.dartMessenger, name)
        assertEquals("s-42", call(again, "read", mapOf("key" to "session")))
        call(again, "delete", mapOf("key" to "session"))
        assertEquals(null, call(again, "read", mapOf("key" to "session")))
    }

    @Test
    fun geolocatorGivesTheCurrentPositionFromTheLocationUpdates() {
        val locations = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val replies = mutableListOf<Any?>()
        // Sent without waiting, since the position reply comes only after a location update; the
        // fine-location permission is granted before the request.
        send(channel("flutter.baseflow.com/geolocator_android"), "getCurrentPosition", null, replies)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.076; longitude = 72.8777; time = 1_700_000_000_000 })
        shadowOf(Looper.getMainLooper()).idle()
        val position = replies.single() as Map<*, *>
        assertEquals(listOf(19.076, 72.8777, 1_700_000_000_000L), listOf(position["latitude"], position["longitude"], position["timestamp"]))
    }

    @Test
    fun filePickerAnswersThePickedFileAndRefusesASecondPick() {
        val picker = channel("miguelruivo.flutter.plugins.filepicker")
        val first = mutableListOf<Any?>()
        send(picker, "any", null, first)
        // The first pick is still open, so a second request gets an already_active error at once,
        // formatted by send as code and message.
        assertEquals("already_active: File picker is already active", call(picker, "any"))
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val picked = File(activity.filesDir, "notes.txt").apply { writeText("mug order") }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shadowOf(Looper.getMainLooper()).idle()
        val file = (first.single() as List<*>).single() as Map<*, *>
        // The answer must carry the file's name and its 9-byte size; its path must hold the same
        // text, yet differ from the picked file's path.
        assertEquals(listOf("notes.txt", 9L), listOf(file["name"], file["size"]))
        assertEquals("mug order", File(file["path"] as String).readText())
        assertTrue(file["path"] != picked.path)
    }
}
