package app.main

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.PaymentOptionFragment
import com.ralrerel.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
import com.talralin.flutterlocalnotifications.FlutterLocalNotificationsPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The start: runs MainActivity and plays the Dart side, as the app's Dart code would, printing
 * what each plug-in answered and what it sent to Dart.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    private fun answer(channel: String, method: String, arguments: Any?, dart: MethodChannel) {
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) = println("  Dart -> $channel.$method($arguments) = success($result)")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                println("  Dart -> $channel.$method($arguments) = error($errorCode, $errorMessage)")
            override fun notImplemented() = println("  Dart -> $channel.$method($arguments) = notImplemented")
        })
    }

    private fun listen(channel: String, dart: MethodChannel, then: (MethodCall) -> Unit = {}) {
        dart.setMethodCallHandler { call, result ->
            println("  $channel -> Dart: ${call.method}(${call.arguments})")
            result.success(null)
            then(call)
        }
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine
        val main = shadowOf(Looper.getMainLooper())
        println("MainActivity started; plug-ins registered with its engine:")
        println("  ${engine.plugins.get(PayuCheckoutproFlutterPlugin::class.java)!!.javaClass.name}")
        println("  ${engine.plugins.get(FlutterLocalNotificationsPlugin::class.java)!!.javaClass.name}")

        println("PayU CheckoutPro (channel payu_checkoutpro_flutter):")
        val payu = MethodChannel(engine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        listen("payu_checkoutpro_flutter", payu) { call ->
            // Dart computes the hash the checkout asked for and hands it back.
            if (call.method == "generateHash") {
                val hashName = call.argument<String>("hashName")!!
                answer("payu_checkoutpro_flutter", "hashGenerated", mapOf(hashName to "9f86d081884c7d65"), payu)
            }
        }
        answer("payu_checkoutpro_flutter", "openCheckoutScreen", mapOf(
            "payUPaymentParams" to mapOf(
                "key" to "gtKFFx", "transactionId" to "txn-1001", "amount" to "149.00", "productInfo" to "Coffee mug",
                "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210",
                "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure",
                "environment" to "1"
            ),
            "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store", "showExitConfirmationOnCheckoutScreen" to false)
        ), payu)
        val params = PayUCheckoutPro.payUPaymentParams!!
        println("  the PayU SDK's entry got: key=${params.key} txnid=${params.transactionId} amount=${params.amount} " +
            "product=${params.productInfo} env=${params.environment} merchant=${PayUCheckoutPro.config!!.merchantName}")
        val checkoutScreen = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
        main.idle()
        val l1 = checkoutScreen.supportFragmentManager.fragments.single() as PaymentOptionFragment
        println("  the checkout screen shows its ${l1.checkoutViewModel!!.screenName.value} (in its content view: ${l1.view!!.parent === checkoutScreen.findViewById(android.R.id.content)}): " +
            "quick options ${l1.quickOptionsRecycler!!.adapter?.itemCount ?: 0}, other options ${l1.otherOptionsRecycler!!.adapter?.itemCount ?: 0}")
        // What the checkout screen does next: ask for a hash, then the user cancels.
        val checkout = SdkUiInitializer.checkoutProListener!!
        checkout.generateHash(hashMapOf("hashName" to "payment_related_details_for_mobile_sdk", "hashString" to "gtKFFx|payment_related_details_for_mobile_sdk|default|"),
            PayUHashGenerationListener { hash -> println("  the checkout's hash listener got $hash") })
        main.idle()
        checkout.onPaymentCancel(false)
        main.idle()
        println("  (Dart opens the checkout again, asking before exit; the user presses back, then taps Yes)")
        answer("payu_checkoutpro_flutter", "openCheckoutScreen", mapOf("payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to "txn-1002",
            "amount" to "149.00", "productInfo" to "Coffee mug", "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210",
            "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure", "environment" to "1"),
            "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store", "showExitConfirmationOnCheckoutScreen" to true)), payu)
        val asking = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
        main.idle()
        asking.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.idle()
        val confirmation = asking.supportFragmentManager.findFragmentByTag("bottomSheetFragment")!!.view!!
        println("  the checkout asks: \"${confirmation.findViewById<TextView>(com.payu.ui.R.id.tvMessage).text}\"")
        confirmation.findViewById<TextView>(com.payu.ui.R.id.tvYes).performClick()
        main.idle()
        println("  the checkout screen closed: ${asking.isFinishing}")

        println("Local notifications (channel talralin.com/flutter/local_notifications):")
        val notifications = MethodChannel(engine.dartExecutor.dartMessenger, "talralin.com/flutter/local_notifications")
        val channel = "talralin.com/flutter/local_notifications"
        answer(channel, "initialize", mapOf("defaultIcon" to "app_icon"), notifications)
        answer(channel, "requestNotificationsPermission", null, notifications)
        println("  (Dart waits for the user's answer, and asks again meanwhile)")
        answer(channel, "requestNotificationsPermission", null, notifications)
        println("  (the user allows notifications)")
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Dart listens for taps on action buttons.
        engine.dartExecutor.dartMessenger.setMessageHandler("$channel/actions") { event, _ -> println("  $channel/actions -> Dart: $event") }
        engine.dartExecutor.dartMessenger.send("$channel/actions", MethodCall("listen", null), null)
        answer(channel, "show", mapOf(
            "id" to 7, "title" to "Order shipped", "body" to "Your mug is on its way", "payload" to "order-1001",
            "platformSpecifics" to mapOf("channelId" to "orders", "channelName" to "Orders", "importance" to 4,
                "actions" to listOf(mapOf("id" to "track", "title" to "Track")))
        ), notifications)
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification(7)
        println("  notification 7 shown: \"${shown.extras.getString("android.title")}\" / \"${shown.extras.getString("android.text")}\" on channel ${shown.channelId}")
        println("  (the user taps Track)")
        shown.actions[0].actionIntent.send()
        main.idle()
        answer(channel, "cancel", mapOf("id" to 7), notifications)
        println("  notifications showing now: ${manager.activeNotifications.size}")

        val reminder = mapOf(
            "id" to 8, "title" to "Payment due", "body" to "Your subscription renews tomorrow", "payload" to "renewal",
            "platformSpecifics" to mapOf("channelId" to "reminders", "channelName" to "Reminders", "style" to 2,
                "styleInformation" to mapOf("bigText" to "Your Mug Club subscription renews tomorrow for 149.00", "summaryText" to "Mug Club")),
            "scheduledDateTime" to "2030-01-15T09:00:00", "timeZoneName" to "Asia/Kolkata", "scheduleMode" to "exactAllowWhileIdle"
        )
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        answer(channel, "zonedSchedule", reminder, notifications)
        answer(channel, "requestExactAlarmsPermission", null, notifications)
        println("  (the user allows exact alarms in the settings screen that opened: ${shadowOf(activity).peekNextStartedActivityForResult().intent.action})")
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        answer(channel, "zonedSchedule", reminder, notifications)
        answer(channel, "pendingNotificationRequests", null, notifications)
        val alarms = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarm = shadowOf(alarms).peekNextScheduledAlarm()!!
        println("  alarm set for ${java.time.Instant.ofEpochMilli(alarm.triggerAtTime)} (allowed while idle: ${alarm.isAllowWhileIdle})")
        println("  (the alarm goes off)")
        alarm.operation!!.send()
        main.idle()
        val reminderShown = shadowOf(manager).getNotification(8)
        println("  notification 8 shown: \"${reminderShown.extras.getString("android.title")}\" / \"${reminderShown.extras.getCharSequence("android.bigText")}\"")
        answer(channel, "pendingNotificationRequests", null, notifications)
    }
}
