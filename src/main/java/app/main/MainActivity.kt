/*
 * Sets up the launcher activity's Flutter engine by adding one newly built instance of each of
 * seven plugins, once the superclass has finished its own engine setup.
 */
package app.main

import com.baseflow.geolocator.GeolocatorPlugin
import com.it_nomads.fluttersecurestorage.FlutterSecureStoragePlugin
import com.mr.flutter.plugin.filepicker.FilePickerPlugin
import com.ralrerel.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
import com.talralin.flutterlocalnotifications.FlutterLocalNotificationsPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import net.nfet.flutter.printing.PrintingPlugin

/**
 * The app's launcher activity: its Flutter engine registers the plug-ins that the Dart code calls.
 */
class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The superclass's configuration runs first, so these seven additions come on top of
        // whatever it set up.
        super.configureFlutterEngine(flutterEngine)
        // Each add hands the engine a fresh plugin object, in the order of these calls.
        flutterEngine.plugins.add(PayuCheckoutproFlutterPlugin())
        flutterEngine.plugins.add(FlutterLocalNotificationsPlugin())
        flutterEngine.plugins.add(FlutterFirebaseCorePlugin())
        flutterEngine.plugins.add(PrintingPlugin())
        flutterEngine.plugins.add(FlutterSecureStoragePlugin())
        flutterEngine.plugins.add(GeolocatorPlugin())
        flutterEngine.plugins.add(FilePickerPlugin())
    }
}
