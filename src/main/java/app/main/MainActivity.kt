package app.main

import com.ralrerel.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
import com.talralin.flutterlocalnotifications.FlutterLocalNotificationsPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin

/**
 * The app's launcher activity: its Flutter engine registers the plug-ins that the Dart code calls.
 */
class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(PayuCheckoutproFlutterPlugin())
        flutterEngine.plugins.add(FlutterLocalNotificationsPlugin())
        flutterEngine.plugins.add(FlutterFirebaseCorePlugin())
    }
}
