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

    /** Lets the checkout's work (the stand-in's answers, timers) run until the check holds or 5 s pass. */
    private fun waitFor(check: () -> Boolean): Boolean {
        val main = shadowOf(Looper.getMainLooper())
        for (wait in 0 until 200) {
            main.idleFor(java.time.Duration.ofMillis(50))
            if (runCatching(check).getOrDefault(false)) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun sheet(screen: CheckoutActivity, tag: String) =
        screen.supportFragmentManager.fragments.lastOrNull { it.tag == tag && it.isAdded && it.view != null }?.view

    private fun type(view: android.view.View, id: Int, text: String) = view.findViewById<android.widget.EditText>(id).setText(text)

    /** The payer taps the L1 mode, then the named row of its L2 list. */
    private fun tapOption(screen: CheckoutActivity, mode: com.payu.base.models.PaymentType, name: String) {
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        if (screen.supportFragmentManager.fragments.none { it is com.payu.ui.view.fragments.NetBankingFragment }) {
            l1.otherOptionsRecycler!!.getChildAt(l1.otherOptionList.indexOfFirst { it.type == mode }).performClick()
            waitFor { screen.supportFragmentManager.fragments.any { it is com.payu.ui.view.fragments.NetBankingFragment } }
        }
        val l2 = screen.supportFragmentManager.fragments.last { it is com.payu.ui.view.fragments.NetBankingFragment } as com.payu.ui.view.fragments.NetBankingFragment
        val rows = l2.recyclerView!!
        (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as? TextView)?.text == name }.performClick()
    }

    /**
     * The open-loop wallet: the payer logs in to Global Vault with the OTP sent to the phone (a wrong
     * one first), sets the wallet's MPIN (a wrong OTP first) and pays 149.00 from its balance; then a
     * bigger order needs a top-up, confirmed with the MPIN (a wrong one first).
     */
    private fun payWithOpenLoopWallet(server: PayUServer, openCheckout: (String, String) -> CheckoutActivity) {
        val phone = "9876543210"
        println("  (the payer picks Wallets, then PayU Wallet)")
        val screen = openCheckout("txn-2001", "149.00")
        tapOption(screen, com.payu.base.models.PaymentType.WALLET, "PayU Wallet")
        waitFor { sheet(screen, "globalVaultLogin") != null && server.lastSms(phone) != null }
        var login = sheet(screen, "globalVaultLogin")!!
        println("  the Global Vault login asks for the OTP sent to ${login.findViewById<TextView>(com.payu.ui.R.id.tvGvPhone).text}; the payer types 000000")
        type(login, com.payu.ui.R.id.etGvOtp, "000000")
        login.findViewById<android.view.View>(com.payu.ui.R.id.btnGvVerify).performClick()
        waitFor { login.findViewById<TextView>(com.payu.ui.R.id.tvGvError).text.isNotEmpty() }
        println("  the login says: \"${login.findViewById<TextView>(com.payu.ui.R.id.tvGvError).text}\"; the payer taps Resend OTP")
        val firstOtp = server.lastSms(phone)
        login.findViewById<android.view.View>(com.payu.ui.R.id.tvGvResend).performClick()
        waitFor { server.lastSms(phone) != firstOtp }
        type(login, com.payu.ui.R.id.etGvOtp, server.lastSms(phone)!!)
        login.findViewById<android.view.View>(com.payu.ui.R.id.btnGvVerify).performClick()
        waitFor { sheet(screen, "globalVaultLogin") == null }
        println("  logged in (the login sheet closed: ${sheet(screen, "globalVaultLogin") == null}); the payer taps PayU Wallet off and on again")
        tapOption(screen, com.payu.base.models.PaymentType.WALLET, "PayU Wallet")
        tapOption(screen, com.payu.base.models.PaymentType.WALLET, "PayU Wallet")
        waitFor { sheet(screen, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.ViewIds.tvBalanceAmount) != null }
        var details = sheet(screen, "bottomSheetFragment")!!
        println("  the wallet sheet: ${details.findViewById<TextView>(com.payu.ui.ViewIds.tvWalletName).text}, balance ${details.findViewById<TextView>(com.payu.ui.ViewIds.tvBalanceAmount).text}; the payer taps Proceed")
        val smsBefore = server.lastSms(phone)
        details.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        waitFor { sheet(screen, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.R.id.etOtpField) != null && server.lastSms(phone) != smsBefore }
        var setMPin = sheet(screen, "bottomSheetFragment")!!
        println("  the set-MPIN sheet opens; the payer types OTP 000000 and MPIN 482916 twice")
        type(setMPin, com.payu.ui.R.id.etOtpField, "000000"); type(setMPin, com.payu.ui.R.id.etEnterMpin, "482916"); type(setMPin, com.payu.ui.R.id.etReEnterMpin, "482916")
        setMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        waitFor { setMPin.findViewById<TextView>(com.payu.ui.R.id.etSetMpinError).text.isNotEmpty() }
        println("  the sheet says: \"${setMPin.findViewById<TextView>(com.payu.ui.R.id.etSetMpinError).text}\"; the payer taps Resend OTP and types the new one")
        val wrongOtpSms = server.lastSms(phone)
        setMPin.findViewById<android.view.View>(com.payu.ui.R.id.tvReAction).performClick()
        waitFor { server.lastSms(phone) != wrongOtpSms }
        type(setMPin, com.payu.ui.R.id.etOtpField, server.lastSms(phone)!!)
        setMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        waitFor { sheet(screen, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.ViewIds.tvHeader) != null && sheet(screen, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.R.id.etOtpField) == null }
        println("  the status sheet: \"${sheet(screen, "bottomSheetFragment")!!.findViewById<TextView>(com.payu.ui.ViewIds.tvSubheader).text}\"; it closes by itself and the wallet pays")
        waitFor { screen.isFinishing }
        println("  the checkout screen closed: ${screen.isFinishing}")

        println("  (a bigger order, 1499.00, with the same wallet)")
        val bigger = openCheckout("txn-2002", "1499.00")
        tapOption(bigger, com.payu.base.models.PaymentType.WALLET, "PayU Wallet")
        waitFor { sheet(bigger, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.ViewIds.etTopUpAmount) != null }
        details = sheet(bigger, "bottomSheetFragment")!!
        val topUp = details.findViewById<android.widget.EditText>(com.payu.ui.ViewIds.etTopUpAmount)
        println("  the wallet sheet: balance ${details.findViewById<TextView>(com.payu.ui.ViewIds.tvBalanceAmount).text}, top up at least ${topUp.text}; the payer taps ${details.findViewById<TextView>(com.payu.ui.ViewIds.tvTopUp2).text}")
        details.findViewById<android.view.View>(com.payu.ui.ViewIds.tvTopUp2).performClick()
        println("  top-up ${topUp.text}; the payer taps Proceed")
        details.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        waitFor { sheet(bigger, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.R.id.etEnterMpin) != null }
        val enterMPin = sheet(bigger, "bottomSheetFragment")!!
        println("  the enter-MPIN sheet confirms the top-up of ${enterMPin.findViewById<TextView>(com.payu.ui.R.id.tvTopUpAmount).text}; the payer types 111111")
        type(enterMPin, com.payu.ui.R.id.etEnterMpin, "111111")
        enterMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        waitFor { enterMPin.findViewById<TextView>(com.payu.ui.R.id.etError).text.isNotEmpty() }
        println("  the sheet says: \"${enterMPin.findViewById<TextView>(com.payu.ui.R.id.etError).text}\"; the payer types 482916")
        type(enterMPin, com.payu.ui.R.id.etEnterMpin, "482916")
        enterMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        waitFor { bigger.isFinishing }
        println("  the checkout screen closed: ${bigger.isFinishing}")
    }

    /** The phone's network is up (Robolectric's has no capabilities of its own). */
    private fun online() {
        val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /**
     * Saved options: the logged-in payer opens the Global-Vault settings from L1,
     * backs out of deleting Axis Bank once, then deletes it; the next checkout no longer offers it.
     */
    private fun manageSavedOptions(openCheckout: (String, String) -> CheckoutActivity) {
        println("  (the payer, logged in, taps the Global Vault settings on L1)")
        online()
        val screen = openCheckout("txn-3001", "149.00")
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        println("  L1 shows the Global Vault phone ${l1.globalVaultPhoneNumber!!.text} (settings shown: ${l1.globalVaultSettingsIcon!!.visibility == android.view.View.VISIBLE})")
        l1.globalVaultSettingsIcon!!.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is com.payu.ui.view.fragments.SavedOptionsFragment } }
        val list = (screen.supportFragmentManager.fragments.last { it is com.payu.ui.view.fragments.SavedOptionsFragment } as com.payu.ui.view.fragments.SavedOptionsFragment).savedOptionsList!!
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as TextView).text == name }
        println("  saved options: ${(0 until list.childCount).joinToString { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text }}; the payer taps delete on Axis Bank")
        row("Axis Bank").getChildAt(1).performClick()
        waitFor { sheet(screen, "savedCardBottomSheet") != null }
        var confirm = sheet(screen, "savedCardBottomSheet")!!
        println("  the sheet asks to delete ${confirm.findViewById<TextView>(com.payu.ui.R.id.tvBankName).text}; the payer taps No")
        confirm.findViewById<android.view.View>(com.payu.ui.R.id.btnNo).performClick()
        waitFor { sheet(screen, "savedCardBottomSheet") == null }
        println("  the sheet closed: ${sheet(screen, "savedCardBottomSheet") == null}; the payer taps delete again, then Yes")
        row("Axis Bank").getChildAt(1).performClick()
        waitFor { sheet(screen, "savedCardBottomSheet") != null }
        confirm = sheet(screen, "savedCardBottomSheet")!!
        confirm.findViewById<android.view.View>(com.payu.ui.R.id.tvYes).performClick()
        waitFor { screen.supportFragmentManager.fragments.none { it is com.payu.ui.view.fragments.SavedOptionsFragment } }
        println("  the saved options screen closed: ${screen.supportFragmentManager.fragments.none { it is com.payu.ui.view.fragments.SavedOptionsFragment }}")
        screen.finish()
        val next = openCheckout("txn-3002", "149.00")
        val quick = (next.supportFragmentManager.fragments.first() as PaymentOptionFragment).quickOptionsRecycler!!
        println("  the next checkout's saved options: ${(0 until quick.childCount).joinToString { (quick.getChildAt(it) as TextView).text }}")
        next.finish()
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
        payWithOpenLoopWallet(payuServer) { txnid, amount -> openCheckout(txnid, amount, false) }
        manageSavedOptions { txnid, amount -> openCheckout(txnid, amount, false) }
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
