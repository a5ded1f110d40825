package app.main

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.payu.base.models.PaymentType
import com.payu.ui.view.fragments.NetBankingFragment
import upi.app.UpiAppActivity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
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
import payu.server.PayUServer
import java.security.MessageDigest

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

    /**
     * The user pays by UPI apps from the checkout's UPI list: Google Pay, PhonePe and Samsung Pay are
     * installed as the UPI app stand-in, and PhonePe is removed at the end. In the app the user taps
     * Pay (or Decline).
     */
    private fun payByUpiApps(activity: Activity, openCheckout: (String) -> CheckoutActivity) {
        val main = shadowOf(Looper.getMainLooper())
        val packages = shadowOf(activity.packageManager)
        for (app in listOf("com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "com.samsung.android.spay")) {
            val component = ComponentName(app, UpiAppActivity::class.java.name)
            packages.installPackage(PackageInfo().apply { packageName = app; applicationInfo = ApplicationInfo().apply { packageName = app } })
            packages.addActivityIfNotPresent(component)
            packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi") })
        }
        println("  (Google Pay, PhonePe and Samsung Pay are installed)")
        fun waitFor(done: () -> Boolean) {
            for (wait in 0 until 200) {
                main.idle()
                if (done()) break
                Thread.sleep(25)
            }
        }
        fun pay(txnid: String, app: String, approve: Boolean) {
            val screen = openCheckout(txnid)
            val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
            val modes = l1.otherOptionsRecycler!!
            println("  (the user taps UPI, then $app)")
            modes.getChildAt((0 until modes.childCount).first { l1.otherOptionList[it].type == PaymentType.UPI }).performClick()
            main.idle()
            val apps = (screen.supportFragmentManager.findFragmentByTag("UPI") as NetBankingFragment).recyclerView!!
            println("  the UPI screen lists: " + (0 until apps.childCount).joinToString { ((apps.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text })
            (0 until apps.childCount).map { apps.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as TextView).text == app }.performClick()
            waitFor { shadowOf(activity.application).peekNextStartedActivity() != null || screen.isFinishing }
            val caller = shadowOf(activity.application).nextStartedActivity ?: return
            val module = Robolectric.buildActivity(Class.forName(caller.component!!.className) as Class<Activity>, caller).setup().get()
            println("  the checkout opened ${module.javaClass.simpleName}")
            // The module's start is on the same record as the app's; the app's intent is the upi:// one.
            var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            waitFor { generateSequence { shadowOf(module).nextStartedActivityForResult }.firstOrNull { it.intent.data?.scheme == "upi" }?.also { found = it } != null }
            val upi = found!!
            val appScreen = Robolectric.buildActivity(UpiAppActivity::class.java, Intent(upi.intent)).setup().get()
            println("  $app (${upi.intent.`package`}) shows: ${appScreen.payment.text}; the user taps ${if (approve) "Pay" else "Decline"}")
            (if (approve) appScreen.pay else appScreen.decline).performClick()
            shadowOf(module).receiveResult(upi.intent, shadowOf(appScreen).resultCode, shadowOf(appScreen).resultIntent)
            waitFor { screen.isFinishing }
            while (shadowOf(activity.application).nextStartedActivity != null) continue
        }
        pay("txn-1101", "Google Pay", true)
        pay("txn-1102", "Google Pay", false)
        pay("txn-1103", "PhonePe", true)
        pay("txn-1104", "Samsung Pay", true)
        println("  (the user uninstalls PhonePe)")
        packages.deletePackage("com.phonepe.app")
        pay("txn-1105", "PhonePe", true)
    }

    /** The user pays by UPI ID from the checkout's UPI list; the collect's status comes over PayU's socket. */
    private fun payByUpiCollect(activity: Activity, openCheckout: (String) -> CheckoutActivity) {
        val main = shadowOf(Looper.getMainLooper())
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val screen = openCheckout("txn-1201")
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        val modes = l1.otherOptionsRecycler!!
        println("  (the user taps UPI, then Pay by UPI ID, types asha@okicici and taps Pay)")
        modes.getChildAt((0 until modes.childCount).first { l1.otherOptionList[it].type == PaymentType.UPI }).performClick()
        main.idle()
        val rows = (screen.supportFragmentManager.findFragmentByTag("UPI") as NetBankingFragment).recyclerView!!
        rows.getChildAt(rows.childCount - 1).performClick()
        main.idle()
        val vpaScreen = screen.supportFragmentManager.findFragmentByTag("WalletFragment")!!.requireView()
        vpaScreen.findViewById<android.widget.EditText>(com.payu.ui.ViewIds.etPhone).setText("asha@okicici")
        vpaScreen.findViewById<android.view.View>(com.payu.ui.ViewIds.tvVerifyNumber).performClick()
        main.idle()
        vpaScreen.findViewById<android.view.View>(com.payu.ui.ViewIds.btnPay).performClick()
        for (wait in 0 until 240) {
            main.idle()
            if (screen.isFinishing) break
            Thread.sleep(25)
        }
        println("  the status came over the socket; the checkout screen closed: ${screen.isFinishing}")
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
        val payuServer = PayUServer.start()
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.metaData = Bundle().apply {
            putString("payu_web_service_url", payuServer.baseUrl())
            putString("payu_payment_url", payuServer.baseUrl())
        }
        println("  (the app's payu_web_service_url and payu_payment_url meta-data point at the PayU stand-in, ${payuServer.baseUrl()})")
        val payu = MethodChannel(engine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        // The merchant's salt, which its Dart side (or back end) keeps.
        var salt = "sTnd1nS4ltForMugStore"
        listen("payu_checkoutpro_flutter", payu) { call ->
            // Dart computes the hash the checkout asked for, sha512 of the hash string and the salt, and hands it back.
            if (call.method == "generateHash") {
                val hash = MessageDigest.getInstance("SHA-512").digest((call.argument<String>("hashString") + salt).toByteArray()).joinToString("") { "%02x".format(it) }
                answer("payu_checkoutpro_flutter", "hashGenerated", mapOf(call.argument<String>("hashName")!! to hash), payu)
            }
        }
        fun openCheckout(txnid: String, amount: String, askBeforeExit: Boolean): CheckoutActivity {
            answer("payu_checkoutpro_flutter", "openCheckoutScreen", mapOf(
                "payUPaymentParams" to mapOf(
                    "key" to "gtKFFx", "transactionId" to txnid, "amount" to amount, "productInfo" to "Coffee mug",
                    "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "userCredential" to "gtKFFx:asha@example.com",
                    "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure",
                    "environment" to "1"
                ),
                "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store", "showExitConfirmationOnCheckoutScreen" to askBeforeExit)
            ), payu)
            val screen = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
            val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
            // The screen waits for PayU's answer.
            for (wait in 0 until 200) {
                main.idle()
                if ((l1.otherOptionsRecycler!!.adapter?.itemCount ?: 0) > 0) break
                Thread.sleep(25)
            }
            println("  the checkout screen shows its ${l1.checkoutViewModel!!.screenName.value} (in its content view: ${l1.view!!.parent === screen.findViewById(android.R.id.content)}), " +
                "options (${l1.otherOptionsRecycler!!.childCount}):")
            for (row in 0 until l1.otherOptionsRecycler!!.childCount) {
                val view = l1.otherOptionsRecycler!!.getChildAt(row) as ViewGroup
                val mode = l1.otherOptionList[row]
                println("    ${(view.getChildAt(1) as TextView).text} (logo ${if ((view.getChildAt(0) as ImageView).drawable != null) "shown" else "missing"}): " +
                    mode.optionDetail!!.joinToString { "${it.bankName} fee ${it.additionalCharge} + GST ${it.gstValue}" })
            }
            val quick = l1.quickOptionsRecycler!!
            println("    saved options: " + (0 until quick.childCount).joinToString { (quick.getChildAt(it) as TextView).text })
            return screen
        }
        // The user taps a saved option on L1; the checkout pays with it and the outcome reaches Dart.
        fun payWithSavedOption(screen: CheckoutActivity, name: String) {
            println("  (the user taps the saved option $name)")
            val quick = (screen.supportFragmentManager.fragments.first() as PaymentOptionFragment).quickOptionsRecycler!!
            (0 until quick.childCount).map { quick.getChildAt(it) as TextView }.first { it.text == name }.performClick()
            for (wait in 0 until 200) {
                main.idle()
                if (screen.isFinishing) break
                Thread.sleep(25)
            }
            main.idle()
        }
        payWithSavedOption(openCheckout("txn-1001", "149.00", false), "HDFC Bank")
        println("  (Dart opens a checkout for a bigger order, and the user pays with the saved Axis Bank)")
        payWithSavedOption(openCheckout("txn-1002", "1499.00", false), "Axis Bank")
        println("  (Dart opens the checkout once more; the user pays with HDFC Bank again)")
        payWithSavedOption(openCheckout("txn-1003", "1499.00", false), "HDFC Bank")
        println("  (Dart's hash is computed with a wrong salt)")
        salt = "not-the-salt"
        openCheckout("txn-1004", "149.00", false).finish()
        salt = "sTnd1nS4ltForMugStore"
        println("  (Dart opens the checkout; the user presses back)")
        val leaving = openCheckout("txn-1005", "149.00", false)
        leaving.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.idle()
        println("  the checkout screen closed: ${leaving.isFinishing}")
        println("  (Dart opens the checkout again, asking before exit; the user presses back, then taps Yes)")
        val asking = openCheckout("txn-1006", "149.00", true)
        asking.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.idle()
        val confirmation = asking.supportFragmentManager.findFragmentByTag("bottomSheetFragment")!!.view!!
        println("  the checkout asks: \"${confirmation.findViewById<TextView>(com.payu.ui.R.id.tvMessage).text}\"")
        confirmation.findViewById<TextView>(com.payu.ui.R.id.tvYes).performClick()
        main.idle()
        println("  the checkout screen closed: ${asking.isFinishing}")
        payByUpiApps(activity) { txnid -> openCheckout(txnid, "149.00", false) }
        payByUpiCollect(activity) { txnid -> openCheckout(txnid, "149.00", false) }
        payuServer.stop()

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
