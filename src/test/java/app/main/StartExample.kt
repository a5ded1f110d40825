/*
 * Drives MainActivity under Robolectric as its Dart side would, printing each reply and each call
 * a plug-in sends to Dart. start answers generateHash on payu_checkoutpro_flutter with a SHA-512
 * over a salt it can swap, points the app's meta-data at a local PayUServer, and runs each
 * checkout flow before local notifications, Firebase and the other plug-ins. Every flow opens a
 * checkout, builds CheckoutActivity from the intent the plug-in started, and taps views by
 * position or text. idleUntil and waitFor pump the shared main looper and give up quietly at their
 * deadline, so a stalled flow prints what it saw rather than failing.
 */
package app.main

import nfc.card.ContactlessCard
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.payu.base.models.PaymentType
import upi.app.UpiAppActivity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import com.google.firebase.g as FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import android.view.KeyEvent
import android.widget.TextView
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import com.payu.ui.ViewIds
import com.payu.ui.view.fragments.AddCardFragment
import com.payu.ui.view.fragments.NetBankingFragment
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import android.widget.ImageView
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.otpassist.PayUOtpAssistConfig
import com.payu.otpassist.listeners.PayUHashGenerationListener
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.PaymentOptionFragment
import com.ralrerel.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
import com.talralin.flutterlocalnotifications.FlutterLocalNotificationsPlugin
import fcmserver.FcmServer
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
@org.robolectric.annotation.Config(shadows = [com.cashfree.pg.ui.api.CardAtThePhone::class])
class StartExample {
    /**
     * Invokes a method as Dart would and returns without waiting; the reply prints only when the
     * looper delivers it, and the channel name is used just in that print.
     */
    private fun answer(channel: String, method: String, arguments: Any?, dart: MethodChannel) {
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) = println("  Dart -> $channel.$method($arguments) = success($result)")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                println("  Dart -> $channel.$method($arguments) = error($errorCode, $errorMessage)")
            override fun notImplemented() = println("  Dart -> $channel.$method($arguments) = notImplemented")
        })
    }

    /**
     * Acknowledges each call from the plug-in with success(null) before running then, so any
     * answer then sends back to the plug-in comes after the reply to its call.
     */
    private fun listen(channel: String, dart: MethodChannel, then: (MethodCall) -> Unit = {}) {
        dart.setMethodCallHandler { call, result ->
            println("  $channel -> Dart: ${call.method}(${call.arguments})")
            result.success(null)
            then(call)
        }
    }

    /** Lets the checkout's work (the stand-in's answers, timers) run until the check holds or 5 s pass. */
    private fun idleUntil(check: () -> Boolean): Boolean {
        val main = shadowOf(Looper.getMainLooper())
        for (wait in 0 until 200) {
            // Each round moves the main looper's clock 50 ms, so posted timers fire; 200 rounds
            // make 10 s of looper time and about 5 s of real sleep.
            main.idleFor(java.time.Duration.ofMillis(50))
            // runCatching counts a check that throws, such as a !! on a view not there yet, as not
            // holding yet instead of failing the test.
            if (runCatching(check).getOrDefault(false)) return true
            Thread.sleep(25)
        }
        // Running out of rounds only returns false; most callers ignore it and carry on to their
        // print.
        return false
    }

    /**
     * Only a fragment with this tag that is still added and has a view counts, so a dismissed
     * sheet reads as null; when tags repeat, the last match wins.
     */
    private fun sheet(screen: CheckoutActivity, tag: String) =
        screen.supportFragmentManager.fragments.lastOrNull { it.tag == tag && it.isAdded && it.view != null }?.view

    /**
     * setText puts the whole text in as one edit, unlike the per-character typing some flows below
     * use.
     */
    private fun type(view: android.view.View, id: Int, text: String) = view.findViewById<android.widget.EditText>(id).setText(text)

    /** The payer taps the L1 mode, then the named row of its L2 list. */
    private fun tapOption(screen: CheckoutActivity, mode: com.payu.base.models.PaymentType, name: String) {
        // L1 is taken to be the first fragment in the manager's list.
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // The mode is tapped only while no NetBankingFragment exists, so a repeat call on the same
        // screen just taps the row again in the list already open.
        if (screen.supportFragmentManager.fragments.none { it is com.payu.ui.view.fragments.NetBankingFragment }) {
            // The mode's index in otherOptionList is used as the child index, which holds only
            // while every row is laid out in that order.
            l1.otherOptionsRecycler!!.getChildAt(l1.otherOptionList.indexOfFirst { it.type == mode }).performClick()
            idleUntil { screen.supportFragmentManager.fragments.any { it is com.payu.ui.view.fragments.NetBankingFragment } }
        }
        // The last NetBankingFragment is the list the mode tap just opened, or the one left open
        // by an earlier call.
        val l2 = screen.supportFragmentManager.fragments.last { it is com.payu.ui.view.fragments.NetBankingFragment } as com.payu.ui.view.fragments.NetBankingFragment
        val rows = l2.recyclerView!!
        (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as? TextView)?.text == name }.performClick()
    }

    /**
     * The open-loop wallet: the payer logs in to Global Vault with the OTP sent to the phone (a wrong
     * one first), sets the wallet's MPIN (a wrong OTP first) and pays 149.00 from its balance; then a
     * bigger order needs a top-up, confirmed with the MPIN (a wrong one, then one Dart signs wrongly, first).
     */
    private fun payWithOpenLoopWallet(server: PayUServer, salt: (String) -> Unit, openCheckout: (String, String) -> CheckoutActivity) {
        val phone = "9876543210"
        println("  (the payer picks Wallets, then PayU Wallet)")
        val screen = openCheckout("txn-2001", "149.00")
        tapOption(screen, com.payu.base.models.PaymentType.WALLET, "PayU Wallet")
        // Both the login sheet and the server's SMS to the phone are needed before an OTP can be
        // typed.
        idleUntil { sheet(screen, "globalVaultLogin") != null && server.lastSms(phone) != null }
        var login = sheet(screen, "globalVaultLogin")!!
        println("  the Global Vault login asks for the OTP sent to ${login.findViewById<TextView>(com.payu.ui.R.id.tvGvPhone).text}; the payer types 000000")
        // A wrong OTP first, so the login's error text must appear before the flow resends.
        type(login, com.payu.ui.R.id.etGvOtp, "000000")
        login.findViewById<android.view.View>(com.payu.ui.R.id.btnGvVerify).performClick()
        idleUntil { login.findViewById<TextView>(com.payu.ui.R.id.tvGvError).text.isNotEmpty() }
        println("  the login says: \"${login.findViewById<TextView>(com.payu.ui.R.id.tvGvError).text}\"; the payer taps Resend OTP")
        // The first SMS is kept, so the wait after Resend ends only when the server has sent a
        // different one; an identical resend would just run the wait out.
        val firstOtp = server.lastSms(phone)
        login.findViewById<android.view.View>(com.payu.ui.R.id.tvGvResend).performClick()
        idleUntil { server.lastSms(phone) != firstOtp }
        type(login, com.payu.ui.R.id.etGvOtp, server.lastSms(phone)!!)
        login.findViewById<android.view.View>(com.payu.ui.R.id.btnGvVerify).performClick()
        // The login counts as done once its sheet is gone.
        idleUntil { sheet(screen, "globalVaultLogin") == null }
        println("  logged in (the login sheet closed: ${sheet(screen, "globalVaultLogin") == null}); the payer taps PayU Wallet off and on again")
        // With the wallet list still open, both calls skip the mode and tap the PayU Wallet row,
        // once off and once on.
        tapOption(screen, com.payu.base.models.PaymentType.WALLET, "PayU Wallet")
        tapOption(screen, com.payu.base.models.PaymentType.WALLET, "PayU Wallet")
        // The wallet sheet is ready when its balance view exists inside the bottomSheetFragment.
        idleUntil { sheet(screen, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.ViewIds.tvBalanceAmount) != null }
        var details = sheet(screen, "bottomSheetFragment")!!
        println("  the wallet sheet: ${details.findViewById<TextView>(com.payu.ui.ViewIds.tvWalletName).text}, balance ${details.findViewById<TextView>(com.payu.ui.ViewIds.tvBalanceAmount).text}; the payer taps Proceed")
        // Proceed is expected to send a new SMS along with the set-MPIN sheet, so the SMS from
        // before it is kept for comparison.
        val smsBefore = server.lastSms(phone)
        details.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        idleUntil { sheet(screen, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.R.id.etOtpField) != null && server.lastSms(phone) != smsBefore }
        var setMPin = sheet(screen, "bottomSheetFragment")!!
        println("  the set-MPIN sheet opens; the payer types OTP 000000 and MPIN 482916 twice")
        // Matching MPINs with a wrong OTP, so only the OTP check can fail.
        type(setMPin, com.payu.ui.R.id.etOtpField, "000000"); type(setMPin, com.payu.ui.R.id.etEnterMpin, "482916"); type(setMPin, com.payu.ui.R.id.etReEnterMpin, "482916")
        setMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        idleUntil { setMPin.findViewById<TextView>(com.payu.ui.R.id.etSetMpinError).text.isNotEmpty() }
        println("  the sheet says: \"${setMPin.findViewById<TextView>(com.payu.ui.R.id.etSetMpinError).text}\"; the payer taps Resend OTP and types the new one")
        // The same resend pattern as the login: the wait ends on an SMS different from the one the
        // wrong OTP was typed against.
        val wrongOtpSms = server.lastSms(phone)
        setMPin.findViewById<android.view.View>(com.payu.ui.R.id.tvReAction).performClick()
        idleUntil { server.lastSms(phone) != wrongOtpSms }
        type(setMPin, com.payu.ui.R.id.etOtpField, server.lastSms(phone)!!)
        setMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        // The set-MPIN and status sheets share the bottomSheetFragment tag, so the status sheet is
        // told apart by having a header and no OTP field.
        idleUntil { sheet(screen, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.ViewIds.tvHeader) != null && sheet(screen, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.R.id.etOtpField) == null }
        println("  the status sheet: \"${sheet(screen, "bottomSheetFragment")!!.findViewById<TextView>(com.payu.ui.ViewIds.tvSubheader).text}\"; it closes by itself and the wallet pays")
        // The wallet payment ends when the checkout finishes by itself.
        idleUntil { screen.isFinishing }
        println("  the checkout screen closed: ${screen.isFinishing}")

        println("  (a bigger order, 1499.00, with the same wallet)")
        // The same phone and wallet, now for an order over the balance, so the sheet opens with a
        // top-up field.
        val bigger = openCheckout("txn-2002", "1499.00")
        tapOption(bigger, com.payu.base.models.PaymentType.WALLET, "PayU Wallet")
        idleUntil { sheet(bigger, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.ViewIds.etTopUpAmount) != null }
        details = sheet(bigger, "bottomSheetFragment")!!
        val topUp = details.findViewById<android.widget.EditText>(com.payu.ui.ViewIds.etTopUpAmount)
        // The top-up field's starting text is printed as the minimum, then printed again after
        // tvTopUp2 is tapped to show what that tap set.
        println("  the wallet sheet: balance ${details.findViewById<TextView>(com.payu.ui.ViewIds.tvBalanceAmount).text}, top up at least ${topUp.text}; the payer taps ${details.findViewById<TextView>(com.payu.ui.ViewIds.tvTopUp2).text}")
        details.findViewById<android.view.View>(com.payu.ui.ViewIds.tvTopUp2).performClick()
        println("  top-up ${topUp.text}; the payer taps Proceed")
        details.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        idleUntil { sheet(bigger, "bottomSheetFragment")?.findViewById<android.view.View>(com.payu.ui.R.id.etEnterMpin) != null }
        val enterMPin = sheet(bigger, "bottomSheetFragment")!!
        println("  the enter-MPIN sheet confirms the top-up of ${enterMPin.findViewById<TextView>(com.payu.ui.R.id.tvTopUpAmount).text}; the payer types 111111")
        // A wrong MPIN first, so the sheet's Incorrect MPIN error appears.
        type(enterMPin, com.payu.ui.R.id.etEnterMpin, "111111")
        enterMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        idleUntil { enterMPin.findViewById<TextView>(com.payu.ui.R.id.etError).text.isNotEmpty() }
        println("  the sheet says: \"${enterMPin.findViewById<TextView>(com.payu.ui.R.id.etError).text}\"; the payer types 482916 (Dart signs it with a wrong salt)")
        // The lambda writes start()'s salt variable, which the generateHash listener reads, so the
        // next hash Dart returns no longer matches.
        salt("not-the-salt")
        type(enterMPin, com.payu.ui.R.id.etEnterMpin, "482916")
        enterMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        // Waits for the error text to change away from Incorrect MPIN, showing the badly signed
        // request got an error of its own.
        idleUntil { enterMPin.findViewById<TextView>(com.payu.ui.R.id.etError).text.toString() != "Incorrect MPIN" }
        println("  the sheet says: \"${enterMPin.findViewById<TextView>(com.payu.ui.R.id.etError).text}\"; the payer taps Proceed again (Dart signs it rightly)")
        // The correct salt is restored and the MPIN field keeps its text, so Proceed retries with
        // the same MPIN and a good signature.
        salt("sTnd1nS4ltForMugStore")
        enterMPin.findViewById<android.view.View>(com.payu.ui.ViewIds.btnAction).performClick()
        idleUntil { bigger.isFinishing }
        println("  the checkout screen closed: ${bigger.isFinishing}")
        // The signed routes the server saw, each with how often it appeared.
        println("  the wallet requests by signed route, each signature checked once: ${server.signedRequests().groupingBy { it }.eachCount()}")
    }

    /** The phone's network is up (Robolectric's has no capabilities of its own). */
    private fun online() {
        // Only the shadow's record for the active network changes, so it stays in effect for every
        // later checkout in the same test.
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
        // Online before the checkout opens, so L1 starts with the network up.
        online()
        val screen = openCheckout("txn-3001", "149.00")
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // The phone and settings icon printed here follow from the login made in the wallet flow
        // that runs just before.
        println("  L1 shows the Global Vault phone ${l1.globalVaultPhoneNumber!!.text} (settings shown: ${l1.globalVaultSettingsIcon!!.visibility == android.view.View.VISIBLE})")
        l1.globalVaultSettingsIcon!!.performClick()
        // The settings icon opens a SavedOptionsFragment; the last one found holds the list used
        // below.
        idleUntil { screen.supportFragmentManager.fragments.any { it is com.payu.ui.view.fragments.SavedOptionsFragment } }
        val list = (screen.supportFragmentManager.fragments.last { it is com.payu.ui.view.fragments.SavedOptionsFragment } as com.payu.ui.view.fragments.SavedOptionsFragment).savedOptionsList!!
        // A row is found by its first child's text; its second child is the delete button tapped
        // below, and first fails if no row has the name.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as TextView).text == name }
        println("  saved options: ${(0 until list.childCount).joinToString { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text }}; the payer taps delete on Axis Bank")
        // Tapping delete opens the savedCardBottomSheet to confirm.
        row("Axis Bank").getChildAt(1).performClick()
        idleUntil { sheet(screen, "savedCardBottomSheet") != null }
        var confirm = sheet(screen, "savedCardBottomSheet")!!
        println("  the sheet asks to delete ${confirm.findViewById<TextView>(com.payu.ui.R.id.tvBankName).text}; the payer taps No")
        // No must close the sheet and leave the bank in the list, where the second delete finds it
        // again.
        confirm.findViewById<android.view.View>(com.payu.ui.R.id.btnNo).performClick()
        idleUntil { sheet(screen, "savedCardBottomSheet") == null }
        println("  the sheet closed: ${sheet(screen, "savedCardBottomSheet") == null}; the payer taps delete again, then Yes")
        row("Axis Bank").getChildAt(1).performClick()
        idleUntil { sheet(screen, "savedCardBottomSheet") != null }
        confirm = sheet(screen, "savedCardBottomSheet")!!
        // Yes deletes it; the flow waits for the SavedOptionsFragment to leave.
        confirm.findViewById<android.view.View>(com.payu.ui.R.id.tvYes).performClick()
        idleUntil { screen.supportFragmentManager.fragments.none { it is com.payu.ui.view.fragments.SavedOptionsFragment } }
        println("  the saved options screen closed: ${screen.supportFragmentManager.fragments.none { it is com.payu.ui.view.fragments.SavedOptionsFragment }}")
        // This checkout is ended before the next opens, so the next one's saved options show what
        // the deletion left.
        screen.finish()
        val next = openCheckout("txn-3002", "149.00")
        val quick = (next.supportFragmentManager.fragments.first() as PaymentOptionFragment).quickOptionsRecycler!!
        // Quick-option rows are plain TextViews, so their texts list the saved options directly.
        println("  the next checkout's saved options: ${(0 until quick.childCount).joinToString { (quick.getChildAt(it) as TextView).text }}")
        next.finish()
    }

    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text }

    /**
     * Global-Vault quick pay: the logged-in payer's 2,499.00 order opens with the quick-pay sheet of the
     * saved options; closing it by mistake asks first (No); the offer L1 shows is checked on the bank tapped.
     */
    private fun quickPayWithTheOffer(openCheckout: (String, String, Boolean) -> CheckoutActivity) {
        println("  (Dart opens a 2,499.00 order for the payer logged in to Global Vault, asking before exit)")
        // The third argument sets showExitConfirmationOnCheckoutScreen, so closing the quick-pay
        // sheet asks first.
        val screen = openCheckout("txn-3101", "2499.00", true)
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // The quick-pay sheet and L1's offer layout both have to be up before the flow reads them.
        idleUntil { sheet(screen, "quickPaySheet") != null && l1.changeOfferLayout!!.visibility == View.VISIBLE }
        val quickPay = sheet(screen, "quickPaySheet")!!
        val rows = quickPay.findViewById<RecyclerView>(ViewIds.rv_main)
        println("  the quick-pay sheet: ${texts(rows)}; L1's offer: ${l1.offerTitle!!.text} (${l1.offerDetails!!.text})")
        println("  (the payer taps close by mistake)")
        // Closing by mistake brings up the confirmation in the bottomSheetFragment.
        quickPay.findViewById<View>(ViewIds.ivClose).performClick()
        idleUntil { sheet(screen, "bottomSheetFragment") != null }
        val ask = sheet(screen, "bottomSheetFragment")!!
        println("  the checkout asks: \"${ask.findViewById<TextView>(com.payu.ui.R.id.tvMessage).text}\"; the payer taps No, then HDFC Bank on the sheet")
        // No dismisses the confirmation and keeps the quick-pay sheet, whose rows are still held
        // in rows.
        ask.findViewById<View>(com.payu.ui.R.id.btnNo).performClick()
        idleUntil { sheet(screen, "bottomSheetFragment") == null }
        // The first row is the one the print names; tapping it pays, and the checkout then
        // finishes.
        rows.getChildAt(0).performClick()
        idleUntil { screen.isFinishing }
        println("  the checkout screen closed: ${screen.isFinishing}")
    }

    /**
     * The Global-Vault login row on the wallets list: the payer leaves the quick-pay sheet for the other
     * options, taps Wallets, and logs out from the row's settings; PayU Wallet then asks for a login
     * again, the row counting down the OTP's resend.
     */
    private fun logOutOfGlobalVault(openCheckout: (String, String) -> CheckoutActivity) {
        val screen = openCheckout("txn-3301", "149.00")
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // The quick-pay sheet opens for the logged-in payer before anything is tapped.
        idleUntil { sheet(screen, "quickPaySheet") != null }
        println("  (the payer taps Other payment options on the quick-pay sheet, then Wallets)")
        val rows = sheet(screen, "quickPaySheet")!!.findViewById<RecyclerView>(ViewIds.rv_main)
        // The last row of the quick-pay sheet is Other payment options.
        rows.getChildAt(rows.childCount - 1).performClick()
        idleUntil { sheet(screen, "quickPaySheet") == null }
        // Tapped here rather than through tapOption, because the flow reads the login row first
        // and picks PayU Wallet only after logging out.
        l1.otherOptionsRecycler!!.getChildAt(l1.otherOptionList.indexOfFirst { it.type == PaymentType.WALLET }).performClick()
        // Looks the row up on every call, since the list may be rebuilt; the login row is the one
        // that holds a tvTimer view.
        fun loginRow() = (screen.supportFragmentManager.fragments.last { it is NetBankingFragment } as NetBankingFragment).recyclerView!!
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(ViewIds.tvTimer) != null } }
        idleUntil { loginRow() != null }
        println("  the wallets list's login row: ${loginRow()!!.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber).text}; the payer taps its settings, then Log out")
        loginRow()!!.findViewById<View>(ViewIds.ivGvSettings).performClick()
        idleUntil { screen.supportFragmentManager.fragments.any { it is com.payu.ui.view.fragments.SavedOptionsFragment } }
        screen.supportFragmentManager.fragments.last { it is com.payu.ui.view.fragments.SavedOptionsFragment }.requireView().findViewById<View>(com.payu.ui.R.id.tvGvLogout).performClick()
        // Logout is taken as done when the stored user token's first part is null.
        idleUntil { com.payu.ui.model.utils.Utils.getGlobalVaultStoredUserToken(screen).first == null }
        println("  logged out (login kept: ${com.payu.ui.model.utils.Utils.getGlobalVaultStoredUserToken(screen)}; L1's saved options shown: ${l1.quickOptionsLayout!!.visibility == View.VISIBLE}); the payer taps PayU Wallet")
        // The wallet list is already open, so tapOption only taps the PayU Wallet row.
        tapOption(screen, PaymentType.WALLET, "PayU Wallet")
        // Waits for the login sheet and for the login row's timer to show text.
        idleUntil { sheet(screen, "globalVaultLogin") != null && loginRow()?.findViewById<TextView>(ViewIds.tvTimer)?.text?.isNotEmpty() == true }
        println("  the Global Vault login opens again (${sheet(screen, "globalVaultLogin") != null}); the login row: \"${loginRow()!!.findViewById<TextView>(ViewIds.tvTimer).text}\"")
        screen.finish()
    }

    /**
     * Offers: PayU's net-banking offer shows on L1 for a 2,499.00 order; on the saved HDFC Bank it is
     * applied (the dialog shows the payable amount with the bank's fee) and PayU takes the discount off;
     * removed, the order is paid in full; on the saved card it does not apply and the payer is told so.
     */
    private fun payWithTheOffer(openCheckout: (String, String) -> CheckoutActivity) {
        // Each use of l1 waits until the offer layout is shown before returning the fragment.
        fun l1(screen: CheckoutActivity) = (screen.supportFragmentManager.fragments.first() as PaymentOptionFragment).also { l1 -> idleUntil { l1.changeOfferLayout!!.visibility == View.VISIBLE } }
        // The row is picked by its text's index in the quick list; a name not listed gives index
        // -1, a null child and a failed test.
        fun tapSaved(screen: CheckoutActivity, name: String) = l1(screen).quickOptionsRecycler!!.let { it.getChildAt(texts(it).indexOf(name)).performClick() }
        println("  (Dart opens a 2,499.00 order)")
        val first = openCheckout("txn-3201", "2499.00")
        println("  L1's offer: ${l1(first).offerTitle!!.text} (${l1(first).offerDetails!!.text}); the payer taps the saved HDFC Bank")
        tapSaved(first, "HDFC Bank")
        // The offer dialog is the last shown dialog that has a discounted-amount view.
        fun offerDialog() = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(ViewIds.tvDiscountedAmt) != null }
        idleUntil { offerDialog() != null }
        val dialog = offerDialog()!!
        fun text(id: Int) = dialog.findViewById<TextView>(id).text
        println("  the offer dialog: ${text(ViewIds.tvBestOfferDiscount)}, ${text(ViewIds.tvPayableAmount)} -> ${text(ViewIds.tvDiscountedAmt)} with the bank's fee")
        // After the dialog, the saved bank pays and the checkout finishes.
        idleUntil { first.isFinishing }
        println("  (Dart opens it again; the payer taps Remove on the offer, then HDFC Bank)")
        val second = openCheckout("txn-3202", "2499.00")
        // Removing the offer hides its layout, and the bank is then paid without it.
        l1(second).removeOfferButton!!.performClick()
        idleUntil { l1(second).changeOfferLayout!!.visibility == View.GONE }
        tapSaved(second, "HDFC Bank")
        idleUntil { second.isFinishing }
        println("  (Dart opens it once more; the payer taps the saved Visa 1111)")
        val third = openCheckout("txn-3203", "2499.00")
        tapSaved(third, "Visa 1111")
        val content = third.findViewById<ViewGroup>(android.R.id.content)
        // The checkout's message is the last child added to the content view, which this wait
        // looks for.
        idleUntil { (content.getChildAt(content.childCount - 1) as? TextView) != null }
        println("  the checkout says: \"${(content.getChildAt(content.childCount - 1) as TextView).text}\"")
        // The card goes on, in full, to OTP Assist; the payer leaves it.
        idleUntil { shadowOf(third.application).peekNextStartedActivity() != null }
        // nextStartedActivity takes the started intent off the queue, so later flows do not meet
        // it.
        println("  the card goes on to ${shadowOf(third.application).nextStartedActivity.component?.shortClassName}; the payer leaves it")
        third.finish()
    }

    /** Coupons typed in the offer details of a 2,499.00 order's card screen; back on L1, the saved HDFC Bank pays. */
    private fun payWithACoupon(openCheckout: (String, String) -> CheckoutActivity) {
        val screen = openCheckout("txn-3401", "2499.00")
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        println("  (the payer taps Net Banking's offer tag, Cards, then the offer details there)")
        // Three taps in order, each view looked up again inside the wait because it appears only
        // after the previous tap; one that never shows within the wait is skipped.
        for (view in listOf({ (l1.otherOptionsRecycler!!.getChildAt(1) as ViewGroup).getChildAt(2) }, { l1.otherOptionsRecycler!!.getChildAt(0) },
                { screen.supportFragmentManager.fragments.last().view?.findViewById<View>(ViewIds.tvOfferDetails) })) if (idleUntil { view()?.isShown == true }) view()!!.performClick()
        // The offer details open in a sheet tagged offerDetails.
        idleUntil { sheet(screen, "offerDetails") != null }
        val details = sheet(screen, "offerDetails")!!
        val offers = details.findViewById<ViewGroup>(com.payu.ui.R.id.llOffers)
        val apply = details.findViewById<View>(com.payu.ui.R.id.btnApplyCoupon)
        // Describes the offer the checkout holds, as key (discount off, auto); with none selected
        // it prints null (null off).
        fun offer() = com.payu.base.models.InternalConfig.userSelectedOfferInfo.let { "${it?.offerKey} (${it?.totalInstantDiscount} off${if (it?.isAutoApply == true) ", auto" else ""})" }
        println("  the offer details: ${(0 until offers.childCount).joinToString { (offers.getChildAt(it) as TextView).text }}; Apply on: ${apply.isEnabled}; the payer's offer: ${offer()}")
        // Four codes typed one after another, each compared against the offer held before it.
        for (code in listOf("M", "NB10@MUGSTORE", "MUGCLUB", "MUG2024")) {
            val before = offer()
            type(details, com.payu.ui.R.id.etCouponCode, code)
            println("  the payer types $code (Apply on: ${apply.isEnabled}) and taps Apply")
            apply.performClick()
            // Waits at most 2 s for the held offer to change; a code that changes nothing just
            // lets the wait run out.
            waitFor(2) { offer() != before }
            println("    the payer's offer: ${offer()}; error label: \"${details.findViewById<TextView>(com.payu.ui.R.id.tvCouponError).text}\"")
        }
        println("  (the payer presses back twice, then taps the saved HDFC Bank)")
        (screen.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment).dialog!!.onBackPressed()
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); main.idle()
        // Dialogs shown so far are counted so the search below only sees dialogs opened by this
        // tap.
        val shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        // The first quick option is the saved bank the print names.
        l1.quickOptionsRecycler!!.getChildAt(0).performClick()
        fun dialog() = org.robolectric.shadows.ShadowDialog.getShownDialogs().drop(shown).firstNotNullOfOrNull { it.findViewById<TextView>(ViewIds.tvBestOfferDiscount) }
        idleUntil { dialog() != null }
        println("  the offer dialog: ${dialog()!!.text}")
        idleUntil { screen.isFinishing }
    }

    /**
     * The user pays by UPI apps from the checkout's UPI list: Google Pay, PhonePe and Samsung Pay are
     * installed as the UPI app stand-in, and PhonePe is removed at the end. In the app the user taps
     * Pay (or Decline).
     */
    private fun payByUpiApps(activity: Activity, openCheckout: (String) -> CheckoutActivity) {
        val main = shadowOf(Looper.getMainLooper())
        val packages = shadowOf(activity.packageManager)
        // Each package gets an activity answering VIEW intents with the upi scheme, so a upi: link
        // resolves to UpiAppActivity in every one of them.
        for (app in listOf("com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "com.samsung.android.spay")) {
            val component = ComponentName(app, UpiAppActivity::class.java.name)
            packages.installPackage(PackageInfo().apply { packageName = app; applicationInfo = ApplicationInfo().apply { packageName = app } })
            packages.addActivityIfNotPresent(component)
            packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi") })
        }
        println("  (Google Pay, PhonePe and Samsung Pay are installed)")
        // Pays one checkout through the named app; approve decides whether UpiAppActivity's Pay or
        // Decline is tapped.
        fun pay(txnid: String, app: String, approve: Boolean) {
            val screen = openCheckout(txnid)
            val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
            val modes = l1.otherOptionsRecycler!!
            println("  (the user taps UPI, then $app)")
            // The UPI mode's list index is used as the child index, as in tapOption.
            modes.getChildAt((0 until modes.childCount).first { l1.otherOptionList[it].type == PaymentType.UPI }).performClick()
            main.idle()
            val apps = (screen.supportFragmentManager.findFragmentByTag("UPI") as NetBankingFragment).recyclerView!!
            println("  the UPI screen lists: " + (0 until apps.childCount).joinToString { ((apps.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text })
            (0 until apps.childCount).map { apps.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as TextView).text == app }.performClick()
            // Either the checkout starts an activity, or it finishes without one.
            waitFor { shadowOf(activity.application).peekNextStartedActivity() != null || screen.isFinishing }
            // When nothing was started, pay ends here.
            val caller = shadowOf(activity.application).nextStartedActivity ?: return
            // The started activity is built from the class named in its intent, with that intent.
            val module = Robolectric.buildActivity(Class.forName(caller.component!!.className) as Class<Activity>, caller).setup().get()
            println("  the checkout opened ${module.javaClass.simpleName}")
            // The module's start is on the same record as the app's; the app's intent is the upi:// one.
            var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            // Drains the module's start-for-result records until one carries upi data, which found
            // keeps.
            waitFor { generateSequence { shadowOf(module).nextStartedActivityForResult }.firstOrNull { it.intent.data?.scheme == "upi" }?.also { found = it } != null }
            val upi = found!!
            // The app screen is built from a copy of the upi intent.
            val appScreen = Robolectric.buildActivity(UpiAppActivity::class.java, Intent(upi.intent)).setup().get()
            println("  $app (${upi.intent.`package`}) shows: ${appScreen.payment.text}; the user taps ${if (approve) "Pay" else "Decline"}")
            (if (approve) appScreen.pay else appScreen.decline).performClick()
            // The app screen's result code and data go back to the module as the answer to its upi
            // request.
            shadowOf(module).receiveResult(upi.intent, shadowOf(appScreen).resultCode, shadowOf(appScreen).resultIntent)
            waitFor { screen.isFinishing }
            // Empties the started-activity queue so the next pay starts with none left over.
            while (shadowOf(activity.application).nextStartedActivity != null) continue
        }
        pay("txn-1101", "Google Pay", true)
        pay("txn-1102", "Google Pay", false)
        pay("txn-1103", "PhonePe", true)
        pay("txn-1104", "Samsung Pay", true)
        println("  (the user uninstalls PhonePe)")
        // That package is removed, so the last pay asks for an app no longer installed.
        packages.deletePackage("com.phonepe.app")
        pay("txn-1105", "PhonePe", true)
    }

    /** The user pays by UPI ID from the checkout's UPI list; the collect's status comes over PayU's socket. */
    private fun payByUpiCollect(server: PayUServer, activity: Activity, openCheckout: (String) -> CheckoutActivity) {
        val main = shadowOf(Looper.getMainLooper())
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // The collect needs the network up, set here on the active network's shadow.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val screen = openCheckout("txn-1201")
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        val modes = l1.otherOptionsRecycler!!
        println("  (the user taps UPI, then Pay by UPI ID, types asha@okicici, taps Pay and approves the collect)")
        modes.getChildAt((0 until modes.childCount).first { l1.otherOptionList[it].type == PaymentType.UPI }).performClick()
        main.idle()
        val rows = (screen.supportFragmentManager.findFragmentByTag("UPI") as NetBankingFragment).recyclerView!!
        // The last UPI row is Pay by UPI ID, which opens the fragment tagged WalletFragment.
        rows.getChildAt(rows.childCount - 1).performClick()
        main.idle()
        val vpaScreen = screen.supportFragmentManager.findFragmentByTag("WalletFragment")!!.requireView()
        vpaScreen.findViewById<android.widget.EditText>(com.payu.ui.ViewIds.etPhone).setText("asha@okicici")
        // Verify is tapped on the VPA typed into etPhone, before Pay.
        vpaScreen.findViewById<android.view.View>(com.payu.ui.ViewIds.tvVerifyNumber).performClick()
        main.idle()
        vpaScreen.findViewById<android.view.View>(com.payu.ui.ViewIds.btnPay).performClick()
        // Retries answerCollect for this VPA until it returns true, within waitFor's 10 s.
        waitFor { server.answerCollect("asha@okicici", true) }
        // Up to 240 rounds of draining the looper and a 25 ms sleep, about 6 s, for the status to
        // arrive and close the checkout.
        for (wait in 0 until 240) {
            main.idle()
            if (screen.isFinishing) break
            Thread.sleep(25)
        }
        println("  the status came over the socket; the checkout screen closed: ${screen.isFinishing}")
    }

    /** The user pays by Ola Money from the checkout's wallets: PayU finds the payer eligible for 149.00, not for 1499.00. */
    private fun payByOlaMoney(openCheckout: (String, String) -> CheckoutActivity) {
        // Two amounts on the same wallet row; the server decides the outcome of each.
        for ((txnid, amount) in listOf("txn-1301" to "149.00", "txn-1302" to "1499.00")) {
            println("  (Dart opens the checkout for $amount; the user taps Wallets, then Ola Money)")
            val screen = openCheckout(txnid, amount)
            tapOption(screen, PaymentType.WALLET, "Ola Money")
            idleUntil { screen.isFinishing }
            println("  the checkout screen closed: ${screen.isFinishing}")
            // A checkout still open after the wait is closed, so the next one opens alone.
            if (!screen.isFinishing) screen.finish()
        }
    }

    /** A UPI collect again, the socket session lost once on the way: the client reconnects and the status still comes. */
    private fun payByUpiCollectOverALostSocket(server: PayUServer, activity: Activity, openCheckout: (String) -> CheckoutActivity) {
        println("  (a second later; the PayU stand-in loses the next socket session)")
        // A second of looper time passes first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // socketDrops is set to 1 and socketSessions is read before the payment, so the printed
        // difference counts the sessions this collect opened.
        server.socketDrops.set(1)
        val sessions = server.socketSessions.get()
        // The lambda ignores the number payByUpiCollect passes and opens txn-1202.
        payByUpiCollect(server, activity) { openCheckout("txn-1202") }
        println("  socket sessions the client opened at the stand-in: ${server.socketSessions.get() - sessions}")
    }

    /**
     * A mandate (standing instruction): Dart opens the checkout with the merchant's SI params; the user pays by UPI ID, the
     * mandate sheet shows the amount and validity, and Proceed pays with the SI params; Dart gets the stand-in's result.
     */
    private fun payMandateByUpiId(activity: MainActivity, payu: MethodChannel, server: PayUServer) {
        // Each tap first moves the looper a second, then drains it after the click.
        fun tap(view: View) = main.idleFor(Duration.ofSeconds(1)).also { view.performClick(); main.idle() }
        // Two mandates, each with its own start and end dates and its own VPA.
        for ((txnid, dates, vpa) in listOf(Triple("txn-1601", "2026-12-15" to "2027-12-15", "asha@ybl"), Triple("txn-1602", "2027-01-01" to "2031-12-31", "asha@okicici"))) {
            // payUSIParams carries the mandate's dates and isPreAuthTxn; these params have no
            // userCredential.
            answer("payu_checkoutpro_flutter", "openCheckoutScreen", mapOf(
                "payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to txnid, "amount" to "149.00", "productInfo" to "Mug Club",
                    "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "environment" to "1",
                    "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure",
                    "payUSIParams" to mapOf("paymentStartDate" to dates.first, "paymentEndDate" to dates.second, "isPreAuthTxn" to true)),
                "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store")), payu)
            // The checkout is built from the intent openCheckoutScreen started.
            val screen = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
            val modes = (screen.supportFragmentManager.fragments.first() as PaymentOptionFragment).otherOptionsRecycler!!
            waitFor { modes.childCount > 0 }
            // Child 3 of L1's modes is UPI here.
            tap(modes.getChildAt(3))
            val upi = (screen.supportFragmentManager.fragments.last() as NetBankingFragment).recyclerView!!
            println("  (the user taps UPI, then Pay by UPI ID, types $vpa and taps Pay)")
            // The last UPI row is Pay by UPI ID.
            tap(upi.getChildAt(upi.childCount - 1))
            val wallet = screen.supportFragmentManager.fragments.last() as com.payu.ui.view.fragments.WalletFragment
            wallet.requireView().findViewById<EditText>(ViewIds.etPhone).setText(vpa)
            tap(wallet.requireView().findViewById(ViewIds.btnPay))
            // The mandate sheet is the last child fragment of the WalletFragment.
            val sheet = wallet.childFragmentManager.fragments.last().requireView()
            println("  the mandate sheet shows ${sheet.findViewById<TextView>(com.payu.ui.R.id.tvMandateAmountValue).text}, valid " +
                "${sheet.findViewById<TextView>(com.payu.ui.R.id.tvValidityValue).text}; the user taps Proceed")
            tap(sheet.findViewById(com.payu.ui.R.id.btnProceed))
            // The server approves the collect; the checkout then has to finish.
            waitFor { server.answerCollect(vpa, true) }
            waitFor { screen.isFinishing }
        }
    }

    @Test
    fun start() {
        // One MainActivity and engine serve every flow in this test.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine
        val main = shadowOf(Looper.getMainLooper())
        println("MainActivity started; plug-ins registered with its engine:")
        // The !! fails at once if MainActivity did not register the plug-in.
        println("  ${engine.plugins.get(PayuCheckoutproFlutterPlugin::class.java)!!.javaClass.name}")
        println("  ${engine.plugins.get(FlutterLocalNotificationsPlugin::class.java)!!.javaClass.name}")

        // The phone has NFC (switched off).
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        println("PayU CheckoutPro (channel payu_checkoutpro_flutter):")
        // Started before the meta-data is written, since its base URL goes into it.
        val payuServer = PayUServer.start()
        // Replaces the app's meta-data so the checkout's payu_web_service_url and payu_payment_url
        // reach this server.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.metaData = Bundle().apply {
            putString("payu_web_service_url", payuServer.baseUrl())
            putString("payu_payment_url", payuServer.baseUrl())
        }
        println("  (the app's payu_web_service_url and payu_payment_url meta-data point at the PayU stand-in, ${payuServer.baseUrl()})")
        val payu = MethodChannel(engine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        // The merchant's salt, which its Dart side (or back end) keeps.
        var salt = "sTnd1nS4ltForMugStore"
        // Every plug-in call is acknowledged; generateHash also gets a hashGenerated answer.
        listen("payu_checkoutpro_flutter", payu) { call ->
            // Dart computes the hash the checkout asked for, sha512 of the hash string and the salt, and hands it back.
            if (call.method == "generateHash") {
                // SHA-512 of hashString followed by the current salt, as lower-case hex with two
                // digits per byte: 64 bytes give 128 characters.
                val hash = MessageDigest.getInstance("SHA-512").digest((call.argument<String>("hashString") + salt).toByteArray()).joinToString("") { "%02x".format(it) }
                // The answer maps the requested hashName to the hash.
                answer("payu_checkoutpro_flutter", "hashGenerated", mapOf(call.argument<String>("hashName")!! to hash), payu)
            }
        }
        // Opens one checkout through the plug-in and builds CheckoutActivity from the intent it
        // started; askBeforeExit sets showExitConfirmationOnCheckoutScreen.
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
            // nextStartedActivity takes the newest started intent off the queue, so each call gets
            // the checkout it just asked for.
            val screen = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
            val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
            // The screen waits for PayU's answer.
            for (wait in 0 until 200) {
                main.idle()
                // The options are in once the adapter has any item; 200 rounds of 25 ms bound the
                // wait to about 5 s.
                if ((l1.otherOptionsRecycler!!.adapter?.itemCount ?: 0) > 0) break
                Thread.sleep(25)
            }
            // Prints the view model's screen name and whether L1's view sits directly in the
            // content view.
            println("  the checkout screen shows its ${l1.checkoutViewModel!!.screenName.value} (in its content view: ${l1.view!!.parent === screen.findViewById(android.R.id.content)}), " +
                "options (${l1.otherOptionsRecycler!!.childCount}):")
            for (row in 0 until l1.otherOptionsRecycler!!.childCount) {
                val view = l1.otherOptionsRecycler!!.getChildAt(row) as ViewGroup
                val mode = l1.otherOptionList[row]
                // Each row's first child is the logo ImageView and its second the label;
                // optionDetail must be non-null or !! fails.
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
            // Saved options are TextView rows matched by their text; first fails if the name is
            // absent.
            val quick = (screen.supportFragmentManager.fragments.first() as PaymentOptionFragment).quickOptionsRecycler!!
            (0 until quick.childCount).map { quick.getChildAt(it) as TextView }.first { it.text == name }.performClick()
            // Waits up to about 5 s for the payment to finish the checkout.
            for (wait in 0 until 200) {
                main.idle()
                if (screen.isFinishing) break
                Thread.sleep(25)
            }
            main.idle()
        }
        // Three payments with saved options: a small order, then two bigger ones.
        payWithSavedOption(openCheckout("txn-1001", "149.00", false), "HDFC Bank")
        println("  (Dart opens a checkout for a bigger order, and the user pays with the saved Axis Bank)")
        payWithSavedOption(openCheckout("txn-1002", "1499.00", false), "Axis Bank")
        println("  (Dart opens the checkout once more; the user pays with HDFC Bank again)")
        payWithSavedOption(openCheckout("txn-1003", "1499.00", false), "HDFC Bank")
        payOnTheCheckoutScreens(activity, payuServer) { txnid, amount -> openCheckout(txnid, amount, false) }
        payByEmi { txnid, amount -> openCheckout(txnid, amount, false) }
        payFromSavedCards(activity, payuServer) { txnid -> openCheckout(txnid, "149.00", false) }
        readCardsOnTheAddCardScreen(activity, payuServer) { txnid, amount -> openCheckout(txnid, amount, false) }
        println("  (Dart's hash is computed with a wrong salt)")
        // With this salt Dart's hash no longer matches, and the checkout opened next is closed
        // straight away.
        salt = "not-the-salt"
        openCheckout("txn-1004", "149.00", false).finish()
        // Restored before the next checkout, so later hashes match again.
        salt = "sTnd1nS4ltForMugStore"
        println("  (Dart opens the checkout; the user presses back)")
        val leaving = openCheckout("txn-1005", "149.00", false)
        // Without exit confirmation, back alone closes the checkout.
        leaving.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.idle()
        println("  the checkout screen closed: ${leaving.isFinishing}")
        println("  (Dart opens the checkout again, asking before exit; the user presses back, then taps Yes)")
        val asking = openCheckout("txn-1006", "149.00", true)
        asking.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.idle()
        // With exit confirmation, back opens this bottomSheetFragment, whose Yes closes the
        // checkout.
        val confirmation = asking.supportFragmentManager.findFragmentByTag("bottomSheetFragment")!!.view!!
        println("  the checkout asks: \"${confirmation.findViewById<TextView>(com.payu.ui.R.id.tvMessage).text}\"")
        confirmation.findViewById<TextView>(com.payu.ui.R.id.tvYes).performClick()
        main.idle()
        println("  the checkout screen closed: ${asking.isFinishing}")
        // The lambda lets the wallet flow swap the salt the listener signs with.
        payWithOpenLoopWallet(payuServer, { salt = it }) { txnid, amount -> openCheckout(txnid, amount, false) }
        manageSavedOptions { txnid, amount -> openCheckout(txnid, amount, false) }
        quickPayWithTheOffer { txnid, amount, ask -> openCheckout(txnid, amount, ask) }
        logOutOfGlobalVault { txnid, amount -> openCheckout(txnid, amount, false) }
        payWithTheOffer { txnid, amount -> openCheckout(txnid, amount, false) }
        payWithACoupon { txnid, amount -> openCheckout(txnid, amount, false) }
        payByUpiApps(activity) { txnid -> openCheckout(txnid, "149.00", false) }
        payByUpiCollect(payuServer, activity) { txnid -> openCheckout(txnid, "149.00", false) }
        payByUpiCollectOverALostSocket(payuServer, activity) { txnid -> openCheckout(txnid, "149.00", false) }
        payByOlaMoney { txnid, amount -> openCheckout(txnid, amount, false) }
        payMandateByUpiId(activity, payu, payuServer)
        // Posts to _payment the server recorded, grouped by transaction.
        println("  _payment posts the PayU stand-in took, by transaction: ${payuServer.paymentPosts}")
        // This server is stopped here; the OTP Assist part starts its own.
        payuServer.stop()
        otpAssistStatusCrashAndAnalytics(activity)

        println("Local notifications (channel talralin.com/flutter/local_notifications):")
        val notifications = MethodChannel(engine.dartExecutor.dartMessenger, "talralin.com/flutter/local_notifications")
        val channel = "talralin.com/flutter/local_notifications"
        // Dart's calls on the notifications channel, in the order an app makes them.
        answer(channel, "initialize", mapOf("defaultIcon" to "app_icon"), notifications)
        answer(channel, "requestNotificationsPermission", null, notifications)
        println("  (Dart waits for the user's answer, and asks again meanwhile)")
        // Asked again while the first request still waits for the user.
        answer(channel, "requestNotificationsPermission", null, notifications)
        println("  (the user allows notifications)")
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant is handed to the activity as the permission dialog's result would be.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Dart listens for taps on action buttons.
        engine.dartExecutor.dartMessenger.setMessageHandler("$channel/actions") { event, _ -> println("  $channel/actions -> Dart: $event") }
        // Dart subscribes to the actions channel with listen; its events print through the handler
        // above.
        engine.dartExecutor.dartMessenger.send("$channel/actions", MethodCall("listen", null), null)
        answer(channel, "show", mapOf(
            "id" to 7, "title" to "Order shipped", "body" to "Your mug is on its way", "payload" to "order-1001",
            "platformSpecifics" to mapOf("channelId" to "orders", "channelName" to "Orders", "importance" to 4,
                "actions" to listOf(mapOf("id" to "track", "title" to "Track")))
        ), notifications)
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification with id 7 is read from the NotificationManager's shadow.
        val shown = shadowOf(manager).getNotification(7)
        println("  notification 7 shown: \"${shown.extras.getString("android.title")}\" / \"${shown.extras.getString("android.text")}\" on channel ${shown.channelId}")
        println("  (the user taps Track)")
        // Sends the Track action's PendingIntent, as a tap on it would.
        shown.actions[0].actionIntent.send()
        main.idle()
        answer(channel, "cancel", mapOf("id" to 7), notifications)
        // Counts the notifications still showing after cancel.
        println("  notifications showing now: ${manager.activeNotifications.size}")

        val reminder = mapOf(
            "id" to 8, "title" to "Payment due", "body" to "Your subscription renews tomorrow", "payload" to "renewal",
            "platformSpecifics" to mapOf("channelId" to "reminders", "channelName" to "Reminders", "style" to 2,
                "styleInformation" to mapOf("bigText" to "Your Mug Club subscription renews tomorrow for 149.00", "summaryText" to "Mug Club")),
            "scheduledDateTime" to "2030-01-15T09:00:00", "timeZoneName" to "Asia/Kolkata", "scheduleMode" to "exactAllowWhileIdle"
        )
        // Exact alarms are refused at first, so the first zonedSchedule meets that refusal.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        answer(channel, "zonedSchedule", reminder, notifications)
        // The permission request opens a settings screen, whose intent action is printed.
        answer(channel, "requestExactAlarmsPermission", null, notifications)
        println("  (the user allows exact alarms in the settings screen that opened: ${shadowOf(activity).peekNextStartedActivityForResult().intent.action})")
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Exact alarms are now allowed, the settings screen's result is delivered, and the
        // schedule is tried again.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        answer(channel, "zonedSchedule", reminder, notifications)
        answer(channel, "pendingNotificationRequests", null, notifications)
        val alarms = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The next scheduled alarm must exist, else !! fails.
        val alarm = shadowOf(alarms).peekNextScheduledAlarm()!!
        println("  alarm set for ${java.time.Instant.ofEpochMilli(alarm.triggerAtTime)} (allowed while idle: ${alarm.isAllowWhileIdle})")
        println("  (the alarm goes off)")
        // Sends the alarm's PendingIntent as the alarm would; the looper then delivers it and
        // notification 8 is read.
        alarm.operation!!.send()
        main.idle()
        val reminderShown = shadowOf(manager).getNotification(8)
        println("  notification 8 shown: \"${reminderShown.extras.getString("android.title")}\" / \"${reminderShown.extras.getCharSequence("android.bigText")}\"")
        // Pending requests are listed again after the alarm fired.
        answer(channel, "pendingNotificationRequests", null, notifications)

        firebase(activity)
        plugins(activity)
    }

    /** Dart's call as answer() makes it, waiting (up to 10 s) for the reply, which the plug-in may send from another thread. */
    private fun call(channel: String, method: String, arguments: Any?, dart: MethodChannel): Any? {
        // reply stays null on error or notImplemented, and also if no reply arrives within
        // waitFor's 10 s.
        var reply: Any? = null
        var replied = false
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { println("  Dart -> $channel.$method($arguments) = success($result)"); reply = result; replied = true }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                println("  Dart -> $channel.$method($arguments) = error($errorCode, $errorMessage)"); replied = true
            }
            override fun notImplemented() { println("  Dart -> $channel.$method($arguments) = notImplemented"); replied = true }
        })
        // The reply may come from another thread; waitFor keeps draining the main looper until
        // replied is set.
        waitFor { replied }
        return reply
    }

    private fun firebase(activity: MainActivity) {
        println("Firebase (its init provider starts with the app's process; firebase_core on plugins.flutter.io/firebase_core):")
        val server = FcmServer()
        // Set before the init provider runs, so messaging reaches FcmServer.
        System.setProperty("firebase.messaging.url", server.url())
        val app = activity.application
        // Lists the NEW_TOKEN broadcasts sent so far, read afresh on each call.
        val newTokens = { shadowOf(app).broadcastIntents.filter { it.action == "com.google.firebase.messaging.NEW_TOKEN" } }
        // Android starts the app's content providers when its process starts; Robolectric leaves that to its host.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // Waits until at least one NEW_TOKEN broadcast was sent.
        waitFor { newTokens().isNotEmpty() }
        val core = MethodChannel(activity.flutterEngine.dartExecutor.dartMessenger, "plugins.flutter.io/firebase_core")
        call("plugins.flutter.io/firebase_core", "Firebase#initializeCore", null, core)
        println("  user agent: ${FirebaseApp.getInstance().userAgent.getUserAgent()}")
        // single() requires exactly one token request by now.
        val request = server.requests.single()
        println("  the token server got: installation ${request["appid"]}, heartbeats ${request["x-firebase-client"]}")
        println("  NEW_TOKEN broadcast: ${newTokens().map { it.getStringExtra("token") }}; stored: " +
            app.getSharedPreferences("com.google.android.gms.appid", 0).all)
        // Automatic data collection is switched off before the restart.
        call("plugins.flutter.io/firebase_core", "FirebaseApp#setAutomaticDataCollectionEnabled", mapOf("appName" to "[DEFAULT]", "enabled" to false), core)

        println("  (the app's process ends, and the app is started again)")
        // Deleting the Firebase app and finishing the activity, then running the provider again,
        // plays a process restart.
        FirebaseApp.getInstance().delete()
        activity.finish()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val coreAgain = MethodChannel(again.flutterEngine.dartExecutor.dartMessenger, "plugins.flutter.io/firebase_core")
        // After the restart the flow compares the installation id with the first start and counts
        // token requests and broadcasts.
        call("plugins.flutter.io/firebase_core", "Firebase#initializeCore", null, coreAgain)
        val restarted = FirebaseApp.getInstance()
        println("  installation id: ${restarted.installations.getId()} (first start: ${request["appid"]})")
        println("  heartbeats stored: ${restarted.heartBeat.getHeartBeats().a()}")
        println("  token requests: ${server.requests.size}, NEW_TOKEN broadcasts: ${newTokens().size}")
        server.stop()
        // Cleared so no later code uses this server's URL.
        System.clearProperty("firebase.messaging.url")
    }

    private fun plugins(activity: MainActivity) {
        val dart = activity.flutterEngine.dartExecutor.dartMessenger
        println("Printing (channel net.nfet.printing):")
        val printing = MethodChannel(dart, "net.nfet.printing")
        listen("net.nfet.printing", printing)
        // A two-page PDF: the Pages MediaBox is 595 by 842, and page 3 carries its own 842 by 595.
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Pages/Kids[2 0 R 3 0 R]/Count 2/MediaBox[0 0 595 842]>>endobj\n2 0 obj<</Type/Page>>endobj\n3 0 obj<</Type/Page/MediaBox[0 0 842 595]>>endobj\n%%EOF".toByteArray()
        // Job 3 gets the PDF, job 4 plain text bytes that are not a PDF.
        for ((job, doc) in listOf(3 to pdf, 4 to "Order 1001: 2 mugs".toByteArray())) {
            call("net.nfet.printing", "rasterPdf", mapOf("doc" to doc, "pages" to null, "scale" to 0.5, "job" to job), printing)
            // Raster threads are joined and the looper drained so each job's pages reach Dart
            // before the next job starts.
            Thread.getAllStackTraces().keys.filter { it.name == "printing-raster" }.forEach { it.join(10_000) }
            main.idle()
        }

        println("Secure storage (channel plugins.it_nomads.com/flutter_secure_storage):")
        val storage = MethodChannel(dart, "plugins.it_nomads.com/flutter_secure_storage")
        for (method in listOf("write", "read", "delete", "read")) {
            // write sends key and value; read and delete send only the key.
            call("plugins.it_nomads.com/flutter_secure_storage", method, mapOf("key" to "session", "value" to "s-42").filterKeys { method == "write" || it == "key" }, storage)
        }

        println("Geolocator (channel flutter.baseflow.com/geolocator_android):")
        val geolocator = MethodChannel(dart, "flutter.baseflow.com/geolocator_android")
        call("flutter.baseflow.com/geolocator_android", "isLocationServiceEnabled", null, geolocator)
        println("  (the user allows location)")
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // answer rather than call, because the position comes only after the GPS fix below.
        answer("flutter.baseflow.com/geolocator_android", "getCurrentPosition", mapOf("accuracy" to 5), geolocator)
        println("  (the device gets a GPS fix)")
        val locations = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(locations).simulateLocation(android.location.Location("gps").apply { latitude = 12.9716; longitude = 77.5946; accuracy = 8f; time = 1_797_000_000_000 })
        main.idle()
        // Afterwards the last known position is read.
        call("flutter.baseflow.com/geolocator_android", "getLastKnownPosition", null, geolocator)

        println("File picker (channel miguelruivo.flutter.plugins.filepicker):")
        val picker = MethodChannel(dart, "miguelruivo.flutter.plugins.filepicker")
        // The first pick stays open; the second, through call, gets its reply at once.
        answer("miguelruivo.flutter.plugins.filepicker", "any", mapOf("allowMultipleSelection" to false), picker)
        call("miguelruivo.flutter.plugins.filepicker", "any", mapOf("allowMultipleSelection" to false), picker)
        // The document picker started for the first pick.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        println("  (the user picks invoice.pdf in the document picker that opened: ${chooser.intent.action})")
        // The picked file holds the PDF bytes.
        val invoice = java.io.File(activity.filesDir, "invoice.pdf").apply { writeBytes(pdf) }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(invoice)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The screens the user reaches from the L1 options: the card form, the bank list and the UPI
     * collect sheet, each paying against the PayU stand-in (what reaches Dart is printed by listen).
     */
    private fun payOnTheCheckoutScreens(app: MainActivity, server: PayUServer, open: (String, String) -> CheckoutActivity) {
        val main = shadowOf(Looper.getMainLooper())
        println("  (the phone is online)")
        // The active network gets INTERNET before the checkouts run.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // A tap a second after the last one (the screens drop quicker taps); then the checkout works.
        fun tap(view: View) {
            main.idleFor(Duration.ofSeconds(1))
            view.performClick()
            main.idle()
        }
        // Appends one character at a time, each a separate edit, so the field reacts to every
        // keystroke as it would to a user typing.
        fun type(field: EditText, text: String) = text.forEach { field.append(it.toString()) }
        // A row matches when it is a TextView with the text, or a group whose first child is one.
        fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it as? TextView)?.text == text || ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == text }
        // L1 is the first fragment and top the last one added.
        fun l1(screen: CheckoutActivity) = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        fun top(screen: CheckoutActivity) = screen.supportFragmentManager.fragments.last()

        // Two cards, each typed first in part and then whole.
        for ((txnid, amount, card) in listOf(Triple("txn-1501", "149.00", "4111111111111111"), Triple("txn-1502", "1499.00", "4012888888881881"))) {
            val screen = open(txnid, amount)
            println("  (the user taps Cards (Credit/Debit), types ${card.take(8)}, the expiry 12/39 and the CVV 123)")
            tap(l1(screen).otherOptionsRecycler!!.getChildAt(0))
            val form = (top(screen) as AddCardFragment).requireView()
            val number = form.findViewById<EditText>(ViewIds.et_add_card)
            val pay = form.findViewById<Button>(ViewIds.btnPay)
            // Eight digits, then expiry and CVV, so Pay's state is printed with an incomplete
            // number.
            type(number, card.take(8))
            type(form.findViewById(ViewIds.etExpiry), "1239")
            type(form.findViewById(ViewIds.etCvv), "123")
            println("  the add-card screen (${screen.paymentViewModel!!.screenName.value}) shows the number \"${number.text}\"; Pay enabled: ${pay.isEnabled}")
            // The remaining digits complete the number; the card scheme and Pay's state are
            // printed again.
            type(number, card.drop(8))
            println("  (the user types the whole number) the screen shows \"${number.text}\" and its network ${(top(screen) as AddCardFragment).cardViewModel!!.cardScheme.value}; Pay enabled: ${pay.isEnabled}; the user taps Pay")
            tap(pay)
            val nudge = top(screen).requireView()
            // Only the card starting with 40 is saved; the other continues without saving.
            val save = card.startsWith("40")
            println("  the screen asks whether to save the card (\"${nudge.findViewById<Button>(com.payu.ui.R.id.btnSaveCardNudgePayNow).text}\"); the user taps ${if (save) "it" else "continue without saving"}")
            tap(nudge.findViewById(if (save) com.payu.ui.R.id.btnSaveCardNudgePayNow else com.payu.ui.R.id.tvContinueWithoutSaving))
            // Either way the payment goes on to OTP Assist.
            typeTheSmsOtp(app, server, screen)
        }
        for ((txnid, bank) in listOf("txn-1503" to "ICICI Bank", "txn-1504" to "Axis Bank")) {
            val screen = open(txnid, "149.00")
            // Child 1 of L1's modes is Net Banking.
            tap(l1(screen).otherOptionsRecycler!!.getChildAt(1))
            val banks = (top(screen) as NetBankingFragment).recyclerView!!
            println("  (the user taps Net Banking; the list shows ${(0 until banks.childCount).joinToString { ((banks.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text }}; the user taps $bank)")
            tap(row(banks, bank))
            // The bank row pays, and the checkout closes by itself.
            waitFor { screen.isFinishing }
        }
        // Two VPAs: each is verified, and one that comes back without a name makes the flow leave.
        for ((txnid, vpa) in listOf("txn-1505" to "asha@unknownbank", "txn-1506" to "asha@okicici")) {
            val screen = open(txnid, "149.00")
            val tiles = l1(screen).recommendedOptionsRecycler!!
            println("  (the user taps the UPI tile among ${(0 until tiles.childCount).joinToString { "\"" + (tiles.getChildAt(it) as TextView).text.toString().replace("\n", " / ") + "\"" }})")
            tap(row(tiles, "UPI"))
            // The UPI sheet is the last child fragment of L1.
            val sheet = l1(screen).childFragmentManager.fragments.last().requireView()
            val verify = sheet.findViewById<View>(ViewIds.tvVerifyBtn)
            println("  the UPI sheet asks for the VPA; Verify enabled while it is empty: ${verify.isEnabled}; the user types $vpa and taps Verify")
            type(sheet.findViewById(ViewIds.etPhoneAndUPI), vpa)
            tap(verify)
            val name = sheet.findViewById<TextView>(ViewIds.tvUpiName)
            val error = sheet.findViewById<TextView>(ViewIds.tvErrorPhoneNumber)
            // Verify ends with either a name or a shown error.
            waitFor { name.text.isNotEmpty() || error.visibility == View.VISIBLE }
            // No name means the error case: the checkout is closed and the loop goes on to the
            // next VPA.
            if (name.text.isEmpty()) {
                println("  the sheet says: \"${error.text}\"; the user leaves")
                screen.finish()
                continue
            }
            println("  the sheet shows the VPA's name ${name.text}; the user taps Proceed")
            tap(sheet.findViewById(ViewIds.btnProceedToPay))
            // The server approves the collect; the checkout then has to finish.
            waitFor { server.answerCollect(vpa, true) }
            waitFor { screen.isFinishing }
        }
        val screen = open("txn-1507", "149.00")
        // Child 3 of L1's modes is UPI.
        tap(l1(screen).otherOptionsRecycler!!.getChildAt(3))
        val upi = (top(screen) as NetBankingFragment).recyclerView!!
        // The collect row is found by the string the checkout itself shows.
        val collect = screen.getString(com.payu.ui.R.string.payu_pay_by_upi_id)
        println("  (the user taps UPI; the list shows ${(0 until upi.childCount).joinToString { ((upi.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text }}; the user taps $collect)")
        tap(row(upi, collect))
        val wallet = top(screen).requireView()
        val pay = wallet.findViewById<Button>(ViewIds.btnPay)
        // Pay's state is printed with the UPI ID empty, and again after typing.
        println("  the ${top(screen).javaClass.simpleName} asks for the UPI ID; Pay enabled while it is empty: ${pay.isEnabled}; the user types asha@paytm")
        type(wallet.findViewById(ViewIds.etPhone), "asha@paytm")
        println("  Pay enabled: ${pay.isEnabled}; the user taps Pay")
        tap(pay)
        waitFor { server.answerCollect("asha@paytm", true) }
        waitFor { screen.isFinishing }
    }

    /** Card EMI from L1: the user picks the bank, types the card, picks a tenure of those the stand-in worked out, and pays. */
    private fun payByEmi(open: (String, String) -> CheckoutActivity) {
        fun tap(view: View) = main.idleFor(Duration.ofSeconds(1)).also { view.performClick(); main.idle() }
        for ((txnid, amount, bank) in listOf(Triple("txn-1511", "149.00", "HDFC Bank"), Triple("txn-1512", "1499.00", "ICICI Bank"))) {
            val screen = open(txnid, amount)
            // Child 4 of L1's modes is EMI.
            tap((screen.supportFragmentManager.fragments.first() as PaymentOptionFragment).otherOptionsRecycler!!.getChildAt(4))
            val banks = (screen.supportFragmentManager.fragments.last() as NetBankingFragment).recyclerView!!
            println("  (the user taps EMI; the list shows ${(0 until banks.childCount).joinToString { ((banks.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text }}; the user taps $bank, types 5555 5555 5555 4444, 12/39, 123 and taps the installment row)")
            tap((0 until banks.childCount).map { banks.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as TextView).text == bank })
            // The last fragment after the bank tap is the EMI card form.
            val form = screen.supportFragmentManager.fragments.last().requireView()
            "5555555555554444".forEach { form.findViewById<EditText>(ViewIds.et_add_card).append(it.toString()) }
            "1239".forEach { form.findViewById<EditText>(ViewIds.etExpiry).append(it.toString()) }
            "123".forEach { form.findViewById<EditText>(ViewIds.etCvv).append(it.toString()) }
            // The installment row opens a tenure sheet as the new last fragment.
            tap(form.findViewById(ViewIds.rlEmiInstallment))
            val sheet = screen.supportFragmentManager.fragments.last().requireView()
            val tenures = sheet.findViewById<RecyclerView>(ViewIds.rvEmiTenures)
            // fragments[2] is the manager's third fragment, whose class name is printed.
            println("  the ${screen.supportFragmentManager.fragments[2].javaClass.simpleName} offers: ${(0 until tenures.childCount).joinToString { (tenures.getChildAt(it) as TextView).text }}; the user picks the first, closes the list, taps Pay, then continues without saving the card")
            // First tenure, close the sheet, Pay, then continue without saving; the checkout then
            // finishes.
            tap(tenures.getChildAt(0))
            tap(sheet.findViewById(ViewIds.ivCloseIcon))
            tap(form.findViewById(ViewIds.btnPay))
            tap(screen.supportFragmentManager.fragments.last().requireView().findViewById(com.payu.ui.R.id.tvContinueWithoutSaving))
            waitFor { screen.isFinishing }
        }
    }

    /** The payer opens the saved cards with L1's manage icon and pays with one; OTP Assist asks for the SMS's OTP. */
    private fun payFromSavedCards(app: MainActivity, server: PayUServer, open: (String) -> CheckoutActivity) {
        fun tap(view: View) = main.idleFor(Duration.ofSeconds(1)).also { view.performClick(); main.idle() }
        val screen = open("txn-1523")
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // The manage icon opens a SavedCardsFragment as the last fragment.
        println("  (the user taps the manage icon of the saved options, shown: ${l1.manageOptionIcon!!.visibility == View.VISIBLE})")
        tap(l1.manageOptionIcon!!)
        val saved = screen.supportFragmentManager.fragments.last() as com.payu.ui.view.fragments.SavedCardsFragment
        val cards = saved.cardsListView!!
        val names = (0 until cards.childCount).map { ((cards.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text }
        println("  the ${saved.javaClass.simpleName} lists $names; the user taps ${names.first()}")
        // The first card pays and goes on to OTP Assist.
        tap(cards.getChildAt(0))
        typeTheSmsOtp(app, server, screen)
    }

    /**
     * The add-card screen's NFC reader and card scanner: a card held to the phone, then one held to
     * the camera, fill the card form; the user adds the CVV and pays through OTP Assist.
     */
    private fun readCardsOnTheAddCardScreen(app: MainActivity, server: PayUServer, open: (String, String) -> CheckoutActivity) {
        fun tap(view: View) = main.idleFor(Duration.ofSeconds(1)).also { view.performClick(); main.idle() }
        // Child 0 of L1's modes opens the AddCardFragment, whose view is returned.
        fun cardForm(screen: CheckoutActivity): View {
            tap((screen.supportFragmentManager.fragments.first() as PaymentOptionFragment).otherOptionsRecycler!!.getChildAt(0))
            return (screen.supportFragmentManager.fragments.last() as AddCardFragment).requireView()
        }
        fun payWithOtp(screen: CheckoutActivity, form: View) {
            println("  the form shows \"${form.findViewById<EditText>(ViewIds.et_add_card).text}\", expiry \"${form.findViewById<EditText>(ViewIds.etExpiry).text}\"; " +
                "the user types the CVV 123, taps Pay and continues without saving the card")
            "123".forEach { form.findViewById<EditText>(ViewIds.etCvv).append(it.toString()) }
            tap(form.findViewById(ViewIds.btnPay))
            tap(screen.supportFragmentManager.fragments.last().requireView().findViewById(com.payu.ui.R.id.tvContinueWithoutSaving))
            typeTheSmsOtp(app, server, screen)
        }
        println("  (the phone's NFC is switched off; the merchant reads cards over NFC)")
        val screen = open("txn-1521", "149.00")
        // Waits until NfcStateHolder reports SUCCESS before the card form is opened.
        waitFor { com.payu.nfc.NfcStateHolder.nfcStatus == com.payu.nfc.utils.NfcStatus.SUCCESS }
        val form = cardForm(screen)
        val nfc = form.findViewById<View>(com.payu.ui.R.id.iv_nfc_image)
        println("  (the user taps Cards) the add-card screen shows the NFC icon: ${nfc.visibility == View.VISIBLE}; the user taps it")
        tap(nfc)
        // The NFC icon's dialog is the latest one shown; its positive button opens the settings
        // action printed below.
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        tap(ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        println("  the screen asks \"${ask.findViewById<TextView>(com.payu.nfc.R.id.dialogTitle).text}\"; the user taps Allow, which opens " +
            "${shadowOf(app.application).nextStartedActivity.action}; the user switches NFC on and taps the icon again")
        // NFC is switched on at the adapter's shadow before the second tap, which starts
        // NFCActivity.
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        tap(nfc)
        val reader = Robolectric.buildActivity(com.payu.nfc.view.NFCActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        println("  the NFC screen says \"${(reader.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text}\"; (the user holds the card 4111111111111111 to the phone)")
        // The card to read is set on CardAtThePhone, the shadow named in @Config, before any tag
        // is discovered.
        com.cashfree.pg.ui.api.CardAtThePhone.held = ContactlessCard("A0000000031010", "VISA", "4111111111111111", "3912", "ASHA RAO")
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(android.nfc.Tag.createMockTag(byteArrayOf(4, 1, 2, 3), intArrayOf(3), arrayOf(Bundle()), 1L))
        // The reader finishes once it has read the card, and the first form is then paid.
        waitFor { reader.isFinishing }
        payWithOtp(screen, form)
        val second = open("txn-1522", "1499.00")
        val scanned = cardForm(second)
        println("  (the user taps Cards, then the camera icon)")
        // The camera icon starts ScannerActivity.
        tap(scanned.findViewById(com.payu.ui.R.id.iv_camera_image))
        val scanner = Robolectric.buildActivity(com.payu.cardscanner.ScannerActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        // The two texts differ only in the number's last digit; each read is printed.
        println("  (the camera sees the card with a digit in shadow) read: ${scanner.seeCard("ASHA RAO\n4012 8888 8888 1882\nVALID THRU 08/31")}; " +
            "(then the whole card) read: ${scanner.seeCard("ASHA RAO\n4012 8888 8888 1881\nVALID THRU 08/31")}")
        // The scanned form pays through OTP Assist.
        payWithOtp(second, scanned)
    }

    /** The checkout sent the card to OTP Assist: the payer types the SMS's OTP there, and the checkout ends. */
    private fun typeTheSmsOtp(app: MainActivity, server: PayUServer, screen: CheckoutActivity) {
        var otpScreen: Intent? = null
        // Polls the started-activity queue until the checkout has started OTP Assist.
        waitFor { otpScreen = shadowOf(app.application).nextStartedActivity; otpScreen != null }
        val otp = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, otpScreen).setup().get()
        // The screen is ready for an OTP once its view model has a submit URL.
        waitFor { otp.viewModel.submitUrl != null }
        println("  OTP assist asks for the OTP; the user types the SMS's ${server.lastSms("9876543210")} and taps Submit")
        // The OTP is the last SMS the server sent to the phone.
        otp.otpField.setText(server.lastSms("9876543210"))
        otp.submitButton.performClick()
        // Submitting ends the payment, and the checkout then has to finish.
        waitFor { screen.isFinishing }
    }

    /**
     * Reads the main looper's shadow on each use; flows without their own main local use this one.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    /**
     * Drains the main looper, then checks, every 25 ms until the deadline; on timeout it returns
     * quietly, so a stalled flow carries on instead of failing.
     */
    private fun waitFor(seconds: Int = 10, what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            main.idle()
            if (what()) return
            Thread.sleep(25)
        }
    }

    /**
     * PayU's other parts, against the stand-in: Dart opens the checkout and the user pays with a saved
     * card through OTP Assist (a wrong OTP, a resent one, then the right one; a second payment
     * cancelled); a merchant app pays through OTP Assist on the bank's page, which the status service
     * polls; Dart opens the checkout again: the crash reporter sends what an earlier crash stored, and
     * the checkout's analytics events are uploaded.
     */
    private fun otpAssistStatusCrashAndAnalytics(activity: MainActivity) {
        println("PayU OTP assist, status poll, crash reporter and analytics:")
        // A fresh PayUServer, with crash and analytics URLs added to the meta-data as well.
        val server = PayUServer.start()
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.metaData = Bundle().apply {
            putString("payu_web_service_url", server.baseUrl())
            putString("payu_payment_url", server.baseUrl())
            putString("payu_crash_collector_url", server.baseUrl() + "/crash")
            putString("payu_analytics_url", server.baseUrl() + "/analytics")
        }
        // The status service's URL comes from this property and ends in a slash.
        System.setProperty("payu.status.url", server.baseUrl() + "/")
        println("  (meta-data payu_payment_url, payu_crash_collector_url, payu_analytics_url and the property payu.status.url point at ${server.baseUrl()})")
        val salt = "sTnd1nS4ltForMugStore"
        fun sha512(text: String) = MessageDigest.getInstance("SHA-512").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        // The merchant app's part: its post data (hashed with its salt), its callback, and the user's taps.
        var hashEnd = ""
        val merchant = object : PayUOtpAssistCallback {
            override fun generateHash(map: HashMap<String, String>, hashGenerationListener: PayUHashGenerationListener) {
                println("  OTP assist -> merchant app: generateHash(${map["hashName"]})")
                // The merchant's hash: SHA-512 over hashString and the salt, then hashEnd.
                hashGenerationListener.onHashGenerated(hashMapOf(map["hashName"]!! to sha512(map["hashString"] + salt) + hashEnd))
            }
            override fun onPaymentInitiate(response: String?) {}
            override fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?) = println("  OTP assist -> merchant app: onPaymentSuccess($payUResponse)")
            override fun onPaymentFailure(merchantResponse: String?, payUResponse: String?) = println("  OTP assist -> merchant app: onPaymentFailure($payUResponse)")
            override fun onError(errorCode: String?, errorMessage: String?) = println("  OTP assist -> merchant app: onError($errorCode, $errorMessage)")
            // Returns true for the fallback to the bank's page.
            override fun shouldHandleFallback(payUAcsRequest: PayUAcsRequest): Boolean? = true
        }
        fun pay(txnid: String, card: String, bankPage: Boolean): PayUOtpAssistActivity {
            // The post data is URL-encoded, while the hash covers the plain fields in
            // pipe-separated order, with empty fields before the salt.
            val post = "key=gtKFFx&txnid=$txnid&amount=149.00&productinfo=Coffee%20mug&firstname=Asha&email=asha%40example.com&phone=9876543210" +
                "&surl=https%3A%2F%2Fmerchant.example%2Fsuccess&furl=https%3A%2F%2Fmerchant.example%2Ffailure&pg=CC&ccnum=$card&ccexpmon=12&ccexpyr=2030&ccvv=123" +
                "&hash=" + sha512("gtKFFx|$txnid|149.00|Coffee mug|Asha|asha@example.com|||||||||||$salt")
            println("  (the merchant app pays $txnid by card $card through OTP assist${if (bankPage) ", on the bank's page" else ""})")
            // Opens OTP Assist with the post data, the server's _payment URL and the two flags,
            // the last being bankPage.
            PayUOtpAssistActivity.open(activity, merchant, PayUOtpAssistConfig(post, server.baseUrl() + "/_payment/", false, bankPage))
            val screen = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            // The screen is ready once it has a submit URL or a bank page, or once it closes.
            waitFor { screen.viewModel.submitUrl != null || screen.viewModel.acsUrl != "" || screen.isFinishing }
            println("  OTP assist screen: \"${screen.statusText.text}\"")
            return screen
        }
        val payu = MethodChannel(activity.flutterEngine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        // Dart's hash here always uses the correct salt.
        listen("payu_checkoutpro_flutter", payu) { call ->
            if (call.method == "generateHash") {
                answer("payu_checkoutpro_flutter", "hashGenerated", mapOf(call.argument<String>("hashName")!! to sha512(call.argument<String>("hashString") + salt)), payu)
            }
        }
        // Unlike start's openCheckout, this does not wait for the options.
        fun openCheckout(txnid: String): CheckoutActivity {
            answer("payu_checkoutpro_flutter", "openCheckoutScreen", mapOf(
                "payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to txnid, "amount" to "149.00", "productInfo" to "Coffee mug",
                    "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "userCredential" to "gtKFFx:asha@example.com",
                    "environment" to "1", "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure"),
                "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store")), payu)
            return Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
        }
        // Dart opens the checkout; the user taps the saved card, which the checkout pays through OTP assist.
        fun payWithSavedCard(txnid: String): PayUOtpAssistActivity {
            val l1 = openCheckout(txnid).supportFragmentManager.fragments.first() as PaymentOptionFragment
            // Waits for saved options before tapping View all.
            waitFor { (l1.quickOptionsRecycler?.childCount ?: 0) > 0 }
            println("  (the user taps View all, then the saved card Visa 1111)")
            l1.viewAllButton!!.performClick()
            main.idle()
            val quick = l1.quickOptionsRecycler!!
            (0 until quick.childCount).map { quick.getChildAt(it) as TextView }.first { it.text == "Visa 1111" }.performClick()
            var otpScreen: android.content.Intent? = null
            // The checkout starts OTP Assist; the queue is polled until its intent appears.
            waitFor { otpScreen = shadowOf(activity.application).nextStartedActivity; otpScreen != null }
            val screen = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, otpScreen).setup().get()
            waitFor { screen.viewModel.submitUrl != null || screen.isFinishing }
            println("  OTP assist screen: \"${screen.statusText.text}\"")
            return screen
        }
        val otp = payWithSavedCard("txn-2001")
        println("  (the user types a wrong OTP, 000000, and taps Submit)")
        // A wrong OTP first; the error and the retry state are printed.
        otp.otpField.setText("000000")
        otp.submitButton.performClick()
        waitFor { otp.errorText.text.isNotEmpty() }
        println("  OTP assist shows: \"${otp.errorText.text}\" (retry: ${otp.viewModel.showRetry.value})")
        // 16 s of looper time pass, past the 15 s the resend button is printed against.
        main.idleFor(java.time.Duration.ofSeconds(16))
        println("  (no SMS came; after 15 s Resend OTP is enabled: ${otp.resendButton.isEnabled}; the user taps it)")
        otp.resendButton.performClick()
        // The resend is answered with a toast, and the server's new SMS is typed.
        waitFor { otp.viewModel.toastMessage.value != null }
        println("  OTP assist: \"${otp.viewModel.toastMessage.value}\"; the SMS to 9876543210 says ${server.lastSms("9876543210")}; the user types it and taps Submit")
        otp.otpField.setText(server.lastSms("9876543210"))
        otp.submitButton.performClick()
        waitFor { otp.isFinishing }
        println("  the OTP assist screen closed: ${otp.isFinishing}")
        val cancelled = payWithSavedCard("txn-2002")
        println("  (the user taps Cancel)")
        // Cancel closes the second OTP Assist screen.
        cancelled.cancelButton.performClick()
        waitFor { cancelled.isFinishing }
        // A card paid on the bank's page, which the screen loads in its WebView.
        val onBank = pay("txn-2003", "5105105105105100", true)
        println("  the OTP assist screen shows the bank's page ${shadowOf(onBank.webView).lastLoadedUrl}")
        // OTP Assist asks the system for a service, which the test builds and starts itself.
        val poll = shadowOf(activity.application).nextStartedService
        println("  (the system starts the service OTP assist asked for: ${poll.component!!.className.substringAfterLast('.')} ${poll.action})")
        Robolectric.buildService(com.payu.otpassist.CheckTxnStatusForegroundService::class.java, poll).create().startCommand(0, 1)
        println("  (on the bank's page the user types the SMS OTP ${server.lastSms("9876543210")} and submits)")
        // The bank's page is posted to directly with the SMS OTP, as its form would.
        val page = java.net.URL(shadowOf(onBank.webView).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        page.doOutput = true
        page.outputStream.use { it.write("otp=${server.lastSms("9876543210")}".toByteArray()) }
        println("  the bank's page says: ${page.inputStream.readBytes().decodeToString()}")
        println("  (the status service polls PayU every 10 s)")
        // Waits up to 30 s for TxnStatusApi's timer to clear, which ends the polling.
        waitFor(30) { com.payu.otpassist.apis.TxnStatusApi.timer == null }

        println("  (the merchant app's hash server now ends each hash with a line break; the merchant app pays txn-2005 on the bank's page)")
        // From here each hash ends with a newline.
        hashEnd = "\n"
        pay("txn-2005", "5105105105105100", true)
        // Drains started services until the one with the START_API_CALL action.
        val crashing = generateSequence { shadowOf(activity.application).nextStartedService }.first { it.action == "com.payu.otpassist.START_API_CALL" }
        Robolectric.buildService(com.payu.otpassist.CheckTxnStatusForegroundService::class.java, crashing).create().startCommand(0, 1)
        val stored = activity.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", 0)
        // Waits up to 30 s for the crash log to be stored under KEY_PAYU_LOGS.
        waitFor(30) { !stored.getString("KEY_PAYU_LOGS", "").isNullOrEmpty() }
        println("  the status poll's request can't carry that hash in its header: its timer thread crashed, and the crash is stored (${!stored.getString("KEY_PAYU_LOGS", "").isNullOrEmpty()}); Dart opens the checkout again")
        val checkout = openCheckout("txn-2004")
        // Opening the checkout again is followed by a wait for a crash report and an upload naming
        // Checkout Screen Loaded.
        waitFor { server.crashReports().isNotEmpty() && server.analyticsUploads().any { it.contains("Checkout Screen Loaded") } }
        for (report in server.crashReports().map { org.json.JSONObject(it) }) {
            // Each report's first exception value gives the type printed with its source tag and
            // event id.
            val exception = report.getJSONObject("exception").getJSONArray("values").getJSONObject(0)
            println("  the stand-in's crash collector received: ${exception.getString("type")} in ${report.getJSONObject("tags").getString("source.sdk")} (event ${report.getString("event_id")})")
        }
        // Every upload is a JSON array of events; their event_key values are counted.
        val events = server.analyticsUploads().flatMap { body -> org.json.JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it).optString("event_key") } } }
        println("  the stand-in's analytics collector received ${server.analyticsUploads().size} uploads, events: ${events.groupingBy { it }.eachCount()}")
        checkout.finish()
        server.stop()
        // Cleared after the server stops.
        System.clearProperty("payu.status.url")
    }
}
