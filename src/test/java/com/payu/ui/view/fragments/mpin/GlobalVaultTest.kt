/*
 * Drives the whole checkout from the Dart side through CheckoutHarness. Each test opens
 * CheckoutActivity with dartOpensCheckout and taps through the L1 PaymentOptionFragment and the
 * NetBankingFragment that lists the wallets. It fills bottom sheets found by their fragment tags
 * and reads OTPs from the server's last SMS to the payer's phone. A login outlives its activity: a
 * test logs in on one checkout, finishes it, and opens a second checkout that shows the logged-in
 * state. Outcomes are read from the last onPayment call sent to Dart, which paid() parses. Every
 * step after a tap waits with waitFor until the view or sheet it needs exists.
 */
package com.payu.ui.view.fragments.mpin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.payu.CheckoutHarness
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.PaymentOptionFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Global Vault on the checkout Dart opens: its login, the open-loop wallet (MPIN, top-up) and the saved options. */
@RunWith(RobolectricTestRunner::class)
class GlobalVaultTest : CheckoutHarness() {
    /**
     * The number whose texts server.lastSms reads; the login row is also expected to show it once
     * the payer is logged in.
     */
    private val phone = "9876543210"
    override val tick: Duration = Duration.ofMillis(50)

    /**
     * Takes the last fragment with this tag that is added and has a view. A dismissed sheet, or
     * one not yet laid out, gives null, and the waits rely on that null.
     */
    private fun sheet(screen: CheckoutActivity, tag: String) =
        screen.supportFragmentManager.fragments.lastOrNull { it.tag == tag && it.isAdded && it.view != null }?.view

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Dart opens the checkout; the payer taps Wallets on L1 and PayU Wallet on its list. */
    private fun tapWallet(amount: String, txnid: String): CheckoutActivity {
        val screen = openCheckout(amount, txnid)
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // Clicks the L1 row at the index of the first WALLET entry in otherOptionList, which
        // assumes the recycler's children are in the same order as that list.
        l1.otherOptionsRecycler!!.getChildAt(l1.otherOptionList.indexOfFirst { it.type == PaymentType.WALLET }).performClick()
        // The wallets list opens as a NetBankingFragment, so the row tap below must wait until one
        // is attached.
        waitFor { screen.supportFragmentManager.fragments.any { it is NetBankingFragment } }
        tapRow(screen)
        return screen
    }

    /**
     * askBeforeExit is passed on to Dart's open call; with it set, closing the quick-pay sheet
     * asks the payer before leaving.
     */
    private fun openCheckout(amount: String, txnid: String, askBeforeExit: Boolean = false): CheckoutActivity {
        val screen = dartOpensCheckout(txnid, amount, payer = true, askBeforeExit = askBeforeExit)
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // Returns only once L1 has drawn its other-option rows, so callers can click a row by
        // index straight away.
        waitFor { l1.otherOptionsRecycler!!.childCount > 0 }
        return screen
    }

    private fun tapRow(screen: CheckoutActivity) {
        // Picks the row whose first child reads "PayU Wallet"; first throws if no row matches, and
        // that fails the test.
        val rows = (screen.supportFragmentManager.fragments.last { it is NetBankingFragment } as NetBankingFragment).recyclerView!!
        (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as TextView).text == "PayU Wallet" }.performClick()
    }

    /**
     * Takes the most recent call whose method starts with onPayment, so a success or a failure
     * both count and later calls of other kinds are skipped.
     */
    private fun paid() = JSONObject(sentToDart.last { it.method.startsWith("onPayment") }.argument<String>("payuResponse")!!)

    private fun logIn(screen: CheckoutActivity) {
        // The login sheet must be shown and an OTP must already have been texted before anything
        // is typed.
        waitFor { sheet(screen, "globalVaultLogin") != null && server.lastSms(phone) != null }
        val login = sheet(screen, "globalVaultLogin")!!
        // The first code is one the server refuses, so the sheet must show "Invalid OTP" before
        // the texted code is tried.
        login.type(R.id.etGvOtp, "000000")
        login.tap(R.id.btnGvVerify)
        waitFor { login.text(R.id.tvGvError).isNotEmpty() }
        assertEquals("Invalid OTP", login.text(R.id.tvGvError))
        login.type(R.id.etGvOtp, server.lastSms(phone)!!)
        login.tap(R.id.btnGvVerify)
        // The sheet leaving the fragment manager is the only sign of a successful login that this
        // step waits for.
        waitFor { sheet(screen, "globalVaultLogin") == null }
    }

    @Test
    fun theLoggedInPayerDeletesASavedOptionFromTheGlobalVaultSettings() {
        val first = tapWallet("149.00", "txn-1")
        logIn(first)
        // Finishing the first checkout leaves the login in place, so the next checkout shows the
        // Global Vault settings icon on L1.
        first.finish()
        val screen = openCheckout("149.00", "txn-2")
        val l1 = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment
        assertEquals(View.VISIBLE, l1.globalVaultSettingsIcon!!.visibility)
        l1.globalVaultSettingsIcon!!.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is com.payu.ui.view.fragments.SavedOptionsFragment } }
        val list = (screen.supportFragmentManager.fragments.last { it is com.payu.ui.view.fragments.SavedOptionsFragment } as com.payu.ui.view.fragments.SavedOptionsFragment).savedOptionsList!!
        val rows = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
        // The first child of each saved-option row holds its name; two banks and then a card are
        // expected, in this order.
        assertEquals(listOf("HDFC Bank", "Axis Bank", "Visa 1111"), rows.map { (it.getChildAt(0) as TextView).text.toString() })
        // The second child of the Axis Bank row is its delete control; tapping it asks for
        // confirmation in savedCardBottomSheet.
        rows[1].getChildAt(1).performClick()
        waitFor { sheet(screen, "savedCardBottomSheet") != null }
        sheet(screen, "savedCardBottomSheet")!!.tap(R.id.tvYes)
        // Confirming the delete closes the saved-options screen; a fresh checkout then lists only
        // the two options that are left on L1's quick row.
        waitFor { screen.supportFragmentManager.fragments.none { it is com.payu.ui.view.fragments.SavedOptionsFragment } }
        screen.finish()
        val next = openCheckout("149.00", "txn-3")
        val quick = (next.supportFragmentManager.fragments.first() as PaymentOptionFragment).quickOptionsRecycler!!
        assertEquals(listOf("HDFC Bank", "Visa 1111"), (0 until quick.childCount).map { (quick.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aNewPayerLogsInSetsTheMPinAndPaysFromTheBalanceThenTopsUpWithTheMPin() {
        val first = tapWallet("149.00", "txn-1")
        logIn(first)
        // Logged in: the wallet (tapped off and on) shows its balance; with no MPIN yet, Proceed sets one with the OTP sent.
        tapRow(first)
        tapRow(first)
        waitFor { sheet(first, "bottomSheetFragment")?.findViewById<View>(R.id.tvBalanceAmount) != null }
        assertEquals("₹500.00", sheet(first, "bottomSheetFragment")!!.text(R.id.tvBalanceAmount))
        // The login OTP is kept so the wait below can tell when a second, set-MPIN OTP has been
        // texted.
        val loginOtp = server.lastSms(phone)
        sheet(first, "bottomSheetFragment")!!.tap(R.id.btnAction)
        waitFor { sheet(first, "bottomSheetFragment")?.findViewById<View>(R.id.etOtpField) != null && server.lastSms(phone) != loginOtp }
        val setMPin = sheet(first, "bottomSheetFragment")!!
        // The set-MPIN sheet takes the new OTP and the same MPIN twice. Proceed then pays 149.00
        // from the balance, and the checkout finishes.
        setMPin.type(R.id.etOtpField, server.lastSms(phone)!!); setMPin.type(R.id.etEnterMpin, "482916"); setMPin.type(R.id.etReEnterMpin, "482916")
        setMPin.tap(R.id.btnAction)
        waitFor { first.isFinishing }
        // Four response fields are compared as one list, so a mismatch shows all four at once.
        assertEquals(listOf("success", "149.00", "OPEN_LOOP_WALLET", "PAYUW"), paid().let { listOf(it["status"], it["amount"], it["mode"], it["bankcode"]) })

        // 351.00 left: a 1499.00 order needs a top-up of at least 1148.00; the MPIN confirms it, a wrong one is refused.
        val second = tapWallet("1499.00", "txn-2")
        waitFor { sheet(second, "bottomSheetFragment")?.findViewById<View>(R.id.etTopUpAmount) != null }
        val details = sheet(second, "bottomSheetFragment")!!
        // The balance was 500.00 and the first order took 149.00, which leaves 351.00. The sheet
        // fills in the shortfall for the 1499.00 order and formats it with a thousands separator.
        assertEquals("₹1,148.00", details.text(R.id.etTopUpAmount))
        details.tap(R.id.btnAction)
        waitFor { sheet(second, "bottomSheetFragment")?.findViewById<View>(R.id.etEnterMpin) != null }
        val enterMPin = sheet(second, "bottomSheetFragment")!!
        enterMPin.type(R.id.etEnterMpin, "111111")
        enterMPin.tap(R.id.btnAction)
        // A wrong MPIN shows an error in the same sheet, and the checkout must not finish.
        waitFor { enterMPin.text(R.id.etError).isNotEmpty() }
        assertEquals("Incorrect MPIN", enterMPin.text(R.id.etError))
        assertTrue(!second.isFinishing)
        // Dart signs with a wrong salt: the stand-in refuses the signature.
        val right = salt.also { salt = "wrong" }
        enterMPin.type(R.id.etEnterMpin, "482916")
        enterMPin.tap(R.id.btnAction)
        // The wait is for the error to change rather than to appear, since "Incorrect MPIN" is
        // still on screen from the previous attempt.
        waitFor { enterMPin.text(R.id.etError) != "Incorrect MPIN" }
        assertEquals("Invalid signature", enterMPin.text(R.id.etError))
        salt = right
        // With the salt restored, the same sheet is tapped again without retyping the MPIN, and
        // the top-up pays the order.
        enterMPin.tap(R.id.btnAction)
        waitFor { second.isFinishing }
        assertEquals(listOf("success", "1499.00", "txn-2"), paid().let { listOf(it["status"], it["amount"], it["txnid"]) })
    }

    /**
     * Relies on L1 being the first fragment in the activity's manager.
     */
    private fun l1(screen: CheckoutActivity) = screen.supportFragmentManager.fragments.first() as PaymentOptionFragment

    /** The login row of the wallets list, if it shows. */
    private fun loginRow(screen: CheckoutActivity): View? {
        val rows = (screen.supportFragmentManager.fragments.last { it is NetBankingFragment } as NetBankingFragment).recyclerView!!
        // The login row is the only row that holds a tvTimer view; null means the wallets list
        // shows no login row.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tvTimer) != null }
    }

    /**
     * ShadowDialog keeps track of the dialogs that have been shown; the last one that holds the
     * discounted-amount view is the offer dialog.
     */
    private fun offerDialog() = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.tvDiscountedAmt) != null }

    /**
     * Casts each child to a TextView, so this suits only lists whose rows are plain TextViews,
     * such as L1's quick options and the quick-pay list.
     */
    private fun rowTexts(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    /**
     * Takes the last TextView placed directly under the activity's content view, which is where
     * this test expects the snackbar's message.
     */
    private fun snackBar(screen: CheckoutActivity) = screen.findViewById<ViewGroup>(android.R.id.content).let { content ->
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<TextView>().lastOrNull()?.text?.toString()
    }

    @Test
    fun theWalletsLoginRowCountsDownTheOtpThenItsSettingsLogTheLoggedInPayerOut() {
        val first = tapWallet("149.00", "txn-1")
        waitFor { loginRow(first)?.text(R.id.tvTimer)?.isNotEmpty() == true }
        // Before login, the row counts down as "Resend OTP in N sec"; the regex accepts any whole
        // number of seconds.
        assertTrue(loginRow(first)!!.text(R.id.tvTimer).matches(Regex("Resend OTP in \\d+ sec")))
        logIn(first)
        first.finish()
        val screen = openCheckout("149.00", "txn-2")
        // Opens the wallets list on the second checkout; the login row now shows the logged-in
        // phone number and a settings icon.
        l1(screen).otherOptionsRecycler!!.getChildAt(l1(screen).otherOptionList.indexOfFirst { it.type == PaymentType.WALLET }).performClick()
        waitFor { loginRow(screen) != null }
        assertEquals(phone, loginRow(screen)!!.text(R.id.tvGlobalVaultPhoneNumber))
        loginRow(screen)!!.tap(R.id.ivGvSettings)
        waitFor { screen.supportFragmentManager.fragments.any { it is com.payu.ui.view.fragments.SavedOptionsFragment } }
        screen.supportFragmentManager.fragments.last { it is com.payu.ui.view.fragments.SavedOptionsFragment }.requireView().tap(R.id.tvGvLogout)
        // Logout counts as done when the stored token's first part is null and L1 hides its quick
        // options; both are asserted again after the wait.
        waitFor { com.payu.ui.model.utils.Utils.getGlobalVaultStoredUserToken(app).first == null && l1(screen).quickOptionsLayout!!.visibility == View.GONE }
        assertEquals(Pair(null, null), com.payu.ui.model.utils.Utils.getGlobalVaultStoredUserToken(app))
        assertEquals(View.GONE, l1(screen).quickOptionsLayout!!.visibility)
        // Logged out, the wallet asks for the login again.
        tapRow(screen)
        waitFor { sheet(screen, "globalVaultLogin") != null }
        assertTrue(sheet(screen, "globalVaultLogin") != null)
    }

    @Test
    fun theLoggedInPayerPaysFromTheQuickPaySheetWithTheOfferCheckedOnTheSavedBank() {
        val first = tapWallet("149.00", "txn-1")
        logIn(first)
        first.finish()
        // With askBeforeExit set, closing the quick-pay sheet opens a confirmation in
        // bottomSheetFragment instead of leaving.
        val screen = openCheckout("2499.00", "txn-2", askBeforeExit = true)
        // A logged-in payer with saved options gets quickPaySheet as soon as the checkout opens;
        // the wait also needs L1's offer layout to be showing.
        waitFor { sheet(screen, "quickPaySheet") != null && l1(screen).changeOfferLayout!!.visibility == View.VISIBLE }
        val quickPay = sheet(screen, "quickPaySheet")!!
        val rows = quickPay.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_main)
        assertEquals(listOf("HDFC Bank", "Axis Bank", "Visa 1111", "Other payment options"), rowTexts(rows))
        // Close by mistake: the payer says No to leaving.
        quickPay.tap(R.id.ivClose)
        waitFor { sheet(screen, "bottomSheetFragment") != null }
        sheet(screen, "bottomSheetFragment")!!.tap(R.id.btnNo)
        waitFor { sheet(screen, "bottomSheetFragment") == null }
        // Answering No dismisses only the confirmation; the checkout stays open and the quick-pay
        // sheet is still there.
        assertTrue(!screen.isFinishing && sheet(screen, "quickPaySheet") != null)
        // Tapping HDFC Bank pays at once with the offer. The 200.00 discount off 2499.00 leaves
        // 2299.00 as the net debit.
        rows.getChildAt(0).performClick()
        waitFor { screen.isFinishing }
        assertEquals(listOf("success", "2499.00", "HDFB", "NB10@MUGSTORE", "200.00", "2299.00"),
            paid().let { listOf(it["status"], it["amount"], it["bankcode"], it["offer_key"], it["discount"], it["net_amount_debit"]) })
    }

    @Test
    fun theOfferOnL1AppliesToASavedBankIsPaidInFullWhenRemovedAndIsRefusedOnASavedCard() {
        val first = openCheckout("2499.00", "txn-1")
        waitFor { l1(first).changeOfferLayout!!.visibility == View.VISIBLE }
        assertEquals("10% off with net banking", l1(first).offerTitle!!.text.toString())
        val quick = l1(first).quickOptionsRecycler!!
        // The row is found by its text, so the tap does not depend on the order of the quick
        // options.
        quick.getChildAt(rowTexts(quick).indexOf("HDFC Bank")).performClick()
        waitFor { offerDialog() != null }
        // 2499.00 with the bank's fee (1.2%, 29.99) and its GST (5.40), less the offer's 200.00.
        assertEquals("₹2,334.39", offerDialog()!!.findViewById<TextView>(R.id.tvDiscountedAmt).text.toString())
        // Nothing is tapped on the offer dialog, and the payment goes on by itself.
        // net_amount_debit is 2499.00 less 200.00, without the fee and GST that the dialog's
        // amount includes.
        waitFor { first.isFinishing }
        assertEquals(listOf("success", "NB10@MUGSTORE", "200.00", "2299.00"), paid().let { listOf(it["status"], it["offer_key"], it["discount"], it["net_amount_debit"]) })

        val second = openCheckout("2499.00", "txn-2")
        waitFor { l1(second).changeOfferLayout!!.visibility == View.VISIBLE }
        l1(second).removeOfferButton!!.performClick()
        // Idling the main looper runs the pending work from the remove tap before the layout's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, l1(second).changeOfferLayout!!.visibility)
        val quick2 = l1(second).quickOptionsRecycler!!
        quick2.getChildAt(rowTexts(quick2).indexOf("HDFC Bank")).performClick()
        waitFor { second.isFinishing }
        // Without the offer, the response has no discount key, and opt gives null for it.
        assertEquals(listOf("success", "txn-2", "2499.00", null), paid().let { listOf(it["status"], it["txnid"], it["amount"], it.opt("discount")) })

        // The net-banking offer doesn't cover a card: the payer is told so.
        val third = openCheckout("2499.00", "txn-3")
        waitFor { l1(third).changeOfferLayout!!.visibility == View.VISIBLE }
        // View all widens L1's quick options so that the saved card's row is present to be found.
        l1(third).viewAllButton!!.performClick()
        val quick3 = l1(third).quickOptionsRecycler!!
        quick3.getChildAt(rowTexts(quick3).indexOf("Visa 1111")).performClick()
        waitFor { snackBar(third) == "Offer is not applicable on this payment option" }
        assertEquals("Offer is not applicable on this payment option", snackBar(third))
    }
}
