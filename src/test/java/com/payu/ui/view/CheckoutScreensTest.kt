/*
 * Drives the checkout end to end through the screens the user reaches from the first options list.
 * Dart opens a checkout through the harness, and the test keeps it in checkout. Helpers tap rows,
 * type one key at a time and read the top fragment. Each test waits until the plug-in sends a
 * payment result to Dart, then checks its method and the response text. The harness's server
 * answers the network calls and holds the SMS OTPs and collect requests, so steps wait with
 * waitFor rather than fixed delays. Tests that need other payment parameters open a second
 * checkout and reassign checkout before calling l1().
 */
package com.payu.ui.view

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.provider.Settings
import com.cashfree.pg.ui.api.CardAtThePhone
import nfc.card.ContactlessCard
import com.payu.cardscanner.ScannerActivity
import com.payu.nfc.NfcStateHolder
import com.payu.nfc.utils.NfcStatus
import com.payu.nfc.view.NFCActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.CheckoutHarness
import com.payu.ui.ViewIds
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.AddCardFragment
import com.payu.ui.view.fragments.CardTenureFragment
import com.payu.ui.view.fragments.PaymentOptionFragment
import com.payu.ui.view.fragments.WalletFragment
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The screens the user reaches from the L1 options screen, each paying against the PayU stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest : CheckoutHarness() {
    /**
     * Tests that reopen the checkout reassign this, and l1() and top() always read from the
     * current one.
     */
    private lateinit var checkout: CheckoutActivity

    @Before
    fun openCheckout() {
        checkout = dartOpensCheckout("txn-15")
        // The options list fills only after the server replies, so setup waits for rows before any
        // test taps one.
        waitFor { l1().otherOptionsRecycler!!.childCount > 0 }
    }

    /**
     * Lets other test classes reach the harness's freshTaps through this class, as
     * AddCardFragmentTest does.
     */
    companion object {
        // For the tests that call it here.
        fun freshTaps() = CheckoutHarness.freshTaps()
    }

    /**
     * The options screen is the first fragment added to the activity and stays at the bottom of
     * the stack.
     */
    private fun l1() = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment

    /** The user's tap, a second after the last one (the screens drop taps that come quicker). */
    private fun tap(view: View) {
        // Moves the paused main looper's clock on by a second, so this tap isn't taken for a
        // repeat of the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Runs the work the click posted, such as fragment transactions, so the next lookup sees
        // the new screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user's typing, a key at a time. */
    private fun type(field: EditText, text: String) = text.forEach { field.append(it.toString()) }

    /**
     * The rows of the lower options list, by position, as the tests use them: 0 is cards, 1 net
     * banking, 3 the wallet and UPI list, and 4 card EMI.
     */
    private fun tapOption(row: Int) = tap(l1().otherOptionsRecycler!!.getChildAt(row))

    /**
     * The last fragment added is the screen on top.
     */
    private fun top() = checkout.supportFragmentManager.fragments.last()

    /** The checkout sent the card to OTP Assist: the payer types the SMS's OTP there and submits. */
    private fun typeTheSmsOtp() {
        var otpScreen: android.content.Intent? = null
        // The checkout starts the OTP screen's activity in the background, so the test waits for
        // the started intent and builds that activity from it.
        waitFor { otpScreen = shadowOf(app.application).nextStartedActivity; otpScreen != null }
        val otp = Robolectric.buildActivity(com.payu.otpassist.PayUOtpAssistActivity::class.java, otpScreen).setup().get()
        // The OTP is typed only after the screen's view model holds the submit URL.
        waitFor { otp.viewModel.submitUrl != null }
        // The server keeps the SMS it sent to the phone number, and the test types its OTP as the
        // payer would.
        otp.otpField.setText(server.lastSms("9876543210"))
        otp.submitButton.performClick()
    }

    /** The row of a list that shows the text. */
    private fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> (row as? TextView)?.text == text || ((row as? ViewGroup)?.getChildAt(0) as? TextView)?.text == text }

    /**
     * The latest payment outcome sent to Dart. onError is included so a failure shows up as a
     * wrong method rather than a timeout.
     */
    private fun result() = sentToDart.lastOrNull { it.method.startsWith("onPayment") || it.method == "onError" }

    @Test
    fun aCardPaysFromTheCardsOptionOnceItsNumberIsWhole() {
        tapOption(0)
        val view = (top() as AddCardFragment).requireView()
        val number = view.findViewById<EditText>(ViewIds.et_add_card)
        val pay = view.findViewById<Button>(ViewIds.btnPay)
        // Only eight digits are typed here, so even with expiry and CVV filled in the pay button
        // stays off.
        type(number, "41111111")
        type(view.findViewById(ViewIds.etExpiry), "1239")
        type(view.findViewById(ViewIds.etCvv), "123")
        // A short card number can't be paid.
        assertEquals(false, pay.isEnabled)
        // Eight more digits make sixteen, which the field's watcher groups in fours.
        type(number, "11111111")
        assertEquals("4111 1111 1111 1111", number.text.toString())
        tap(pay)
        // The screen offers to save the card first.
        tap(top().requireView().findViewById(com.payu.ui.R.id.btnSaveCardNudgePayNow))
        // The checkout sends the card to OTP Assist, where the payer types the OTP of the SMS.
        typeTheSmsOtp()
        waitFor { result() != null }
        assertEquals("onPaymentSuccess", result()!!.method)
        // The response names the transaction id the @Before checkout was opened with.
        assertTrue(result()!!.argument<String>("payuResponse")!!.contains("\"txnid\":\"txn-15\""))
    }

    @Test
    fun netBankingPaysWithTheBankTapped() {
        tapOption(1)
        val banks = (top() as NetBankingFragment).recyclerView!!
        // Tapping a bank pays at once, with no further screen, and the response carries that
        // bank's code.
        tap(row(banks, "ICICI Bank"))
        waitFor { result() != null }
        assertEquals("onPaymentSuccess", result()!!.method)
        assertTrue(result()!!.argument<String>("payuResponse")!!.contains("\"bankcode\":\"ICIB\""))
    }

    @Test
    fun upiCollectVerifiesTheVpaThenPays() {
        // The recommended UPI row opens a bottom sheet inside the options fragment, so the sheet
        // is read from that fragment's child fragment manager.
        tap(row(l1().recommendedOptionsRecycler!!, "UPI"))
        val sheet = l1().childFragmentManager.fragments.last().requireView()
        val verify = sheet.findViewById<View>(ViewIds.tvVerifyBtn)
        // An empty VPA can't be verified.
        assertEquals(false, verify.isEnabled)
        type(sheet.findViewById(ViewIds.etPhoneAndUPI), "asha@okicici")
        tap(verify)
        // The name check goes to the server, and the name field fills once the server answers.
        waitFor { sheet.findViewById<TextView>(ViewIds.tvUpiName).text.isNotEmpty() }
        assertEquals("ASHA", sheet.findViewById<TextView>(ViewIds.tvUpiName).text.toString())
        tap(sheet.findViewById(ViewIds.btnProceedToPay))
        // waitFor retries answerCollect until it returns true, so the test doesn't depend on when
        // the collect request reaches the server.
        waitFor { server.answerCollect("asha@okicici", true) }
        waitFor { result() != null }
        assertEquals("onPaymentSuccess", result()!!.method)
        assertTrue(result()!!.argument<String>("payuResponse")!!.contains("\"mode\":\"UPI\""))
    }

    @Test
    fun upiCollectByVpaOnTheWalletScreenPays() {
        // Row 3 opens a list screen of the same fragment class as net banking. Its pay-by-UPI-ID
        // row leads to the wallet screen's VPA field.
        tapOption(3)
        val upi = (top() as NetBankingFragment).recyclerView!!
        tap(row(upi, checkout.getString(com.payu.ui.R.string.payu_pay_by_upi_id)))
        val wallet = (top() as WalletFragment).requireView()
        val pay = wallet.findViewById<Button>(ViewIds.btnPay)
        // An empty VPA can't be paid.
        assertEquals(false, pay.isEnabled)
        type(wallet.findViewById(ViewIds.etPhone), "asha@ybl")
        tap(pay)
        waitFor { server.answerCollect("asha@ybl", true) }
        waitFor { result() != null }
        assertEquals("onPaymentSuccess", result()!!.method)
        assertTrue(result()!!.argument<String>("payuResponse")!!.contains("\"mode\":\"UPI\""))
    }

    @Test
    fun aMandateByUpiIdShowsItsSheetThenPostsTheSiParams() {
        // A second checkout with SI parameters replaces the one from @Before, so the options list
        // is awaited again.
        checkout = dartOpensCheckout("txn-si", extra = mapOf("payUSIParams" to
            mapOf("paymentStartDate" to "2026-12-15", "paymentEndDate" to "2027-12-15", "isPreAuthTxn" to true)))
        waitFor { l1().otherOptionsRecycler!!.childCount > 0 }
        tapOption(3)
        tap(row((top() as NetBankingFragment).recyclerView!!, checkout.getString(com.payu.ui.R.string.payu_pay_by_upi_id)))
        val wallet = top() as WalletFragment
        type(wallet.requireView().findViewById(ViewIds.etPhone), "asha@ybl")
        tap(wallet.requireView().findViewById(ViewIds.btnPay))
        // Pay on a mandate doesn't pay yet; it first shows a sheet inside the wallet screen with
        // the mandate's validity.
        val sheet = wallet.childFragmentManager.fragments.last().requireView()
        // The validity line reformats the start and end dates passed in payUSIParams.
        assertEquals("15 Dec 2026 to 15 Dec 2027", sheet.findViewById<TextView>(com.payu.ui.R.id.tvValidityValue).text.toString())
        tap(sheet.findViewById(com.payu.ui.R.id.btnProceed))
        waitFor { server.answerCollect("asha@ybl", true) }
        waitFor { result() != null }
        assertEquals("onPaymentSuccess", result()!!.method)
        // The SI start and end dates are posted as given, inside si_details.
        assertTrue(result()!!.argument<String>("payuResponse")!!.contains("\"si_details\":{\"si_start_date\":\"2026-12-15\",\"si_end_date\":\"2027-12-15\"}"))
    }

    @Test
    fun cardEmiPaysWithTheTenurePicked() {
        tapOption(4)
        tap(row((top() as NetBankingFragment).recyclerView!!, "HDFC Bank"))
        val view = (top() as CardTenureFragment).requireView()
        type(view.findViewById(ViewIds.et_add_card), "5555555555554444")
        type(view.findViewById(ViewIds.etExpiry), "1239")
        type(view.findViewById(ViewIds.etCvv), "123")
        // The instalment row opens the tenure sheet.
        tap(view.findViewById(ViewIds.rlEmiInstallment))
        // The monthly amounts of 149.00 at the bank's 14 %.
        val sheet = top().requireView()
        val tenures = sheet.findViewById<RecyclerView>(ViewIds.rvEmiTenures)
        // Each row shows the months and the monthly amount; for example, 3 × 50.83 = 152.49, above
        // 149.00 by the interest.
        assertEquals(listOf("3 months  50.83", "6 months  25.86", "9 months  17.54"), (0 until tenures.childCount).map { (tenures.getChildAt(it) as TextView).text.toString() })
        // Picks the 6-month row, and the bank code HDFC6 expected below ends in the 6 of this
        // choice.
        tap(tenures.getChildAt(1))
        tap(sheet.findViewById(ViewIds.ivCloseIcon))
        tap(view.findViewById(ViewIds.btnPay))
        // Skips saving the card so the payment goes ahead.
        tap(top().requireView().findViewById(com.payu.ui.R.id.tvContinueWithoutSaving))
        waitFor { result() != null }
        assertEquals("onPaymentSuccess", result()!!.method)
        assertTrue(result()!!.argument<String>("payuResponse")!!.contains("\"mode\":\"EMI\",\"bankcode\":\"HDFC6\""))
    }

    @Test
    fun aCouponOnlyPayUKnowsIsFetchedFromTheOfferDetailsAndPaidWith() {
        // With this payer and amount, the server offers a discount, which the change-offer layout
        // shows.
        checkout = dartOpensCheckout("txn-17", "2499.00", payer = true)
        waitFor { l1().changeOfferLayout!!.visibility == View.VISIBLE }
        tap((l1().otherOptionsRecycler!!.getChildAt(1) as ViewGroup).getChildAt(2)) // Net Banking's offer tag
        tapOption(0)
        // The offer details link must be on screen on the card form, and tapping it opens the
        // offers sheet.
        tap(top().requireView().findViewById<View>(ViewIds.tvOfferDetails).also { assertTrue(it.isShown) })
        val sheet = top() as androidx.fragment.app.DialogFragment
        type(sheet.requireView().findViewById(com.payu.ui.R.id.etCouponCode), "MUGCLUB")
        tap(sheet.requireView().findViewById(com.payu.ui.R.id.btnApplyCoupon))
        // Applying the coupon fetches it from the server, and the selected offer in InternalConfig
        // changes once the coupon is accepted.
        waitFor { com.payu.base.models.InternalConfig.userSelectedOfferInfo?.offerKey == "MUGCLUB" }
        // The first back closes the offers sheet, and the second leaves the card form for the
        // options screen.
        sheet.dialog!!.onBackPressed()
        checkout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        tap(row(l1().quickOptionsRecycler!!, "HDFC Bank"))
        waitFor { result() != null }
        // The net-banking payment carries the coupon's key and its discount of 100.00.
        assertTrue(result()!!.argument<String>("payuResponse")!!.contains("\"offer_key\":\"MUGCLUB\",\"discount\":\"100.00\""))
    }

    @Test
    fun aSavedCardFromTheManageIconPays() {
        // A payer without saved options gets no manage icon.
        assertEquals(View.GONE, l1().manageOptionIcon!!.visibility)
        // The payer with saved options (the stand-in's merchant data) opens a checkout.
        dart.invokeMethod("openCheckoutScreen", mapOf(
            "payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to "txn-16", "amount" to "149.00", "productInfo" to "Mug",
                "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "environment" to "1", "userCredential" to "gtKFFx:asha@example.com",
                "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure"),
            "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store")))
        // The plug-in starts the checkout activity, and the test builds it from the started
        // intent; from here on, l1() reads this checkout.
        checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        // The icon appears once the payer's saved options have loaded.
        waitFor { l1().manageOptionIcon!!.visibility == View.VISIBLE }
        tap(l1().manageOptionIcon!!)
        val cards = (top() as com.payu.ui.view.fragments.SavedCardsFragment).cardsListView!!
        // The saved card is found by its row label, and paying with it goes through OTP like a new
        // card.
        tap(row(cards, "Visa 1111"))
        typeTheSmsOtp()
        waitFor { result() != null }
        assertEquals("onPaymentSuccess", result()!!.method)
        assertTrue(result()!!.argument<String>("payuResponse")!!.contains("\"txnid\":\"txn-16\""))
    }

    @Test
    @Config(shadows = [CardAtThePhone::class])
    fun aCardHeldToThePhoneFillsTheCardFormOverNfc() {
        // The merchant reads cards over NFC once the smart-card list is downloaded; the phone has NFC, switched off.
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        // Waits until the smart-card list download has set the NFC status to SUCCESS.
        waitFor { NfcStateHolder.nfcStatus == NfcStatus.SUCCESS }
        tapOption(0)
        val view = (top() as AddCardFragment).requireView()
        val nfc = view.findViewById<View>(com.payu.ui.R.id.iv_nfc_image)
        assertEquals(View.VISIBLE, nfc.visibility)
        // With the adapter still off, the tap asks for NFC to be allowed.
        tap(nfc)
        // The screen asks to allow NFC; Allow opens the NFC settings.
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).let { tap(it) }
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(app.application).nextStartedActivity.action)
        // Switching the adapter on makes the next tap start the NFC reader activity.
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        tap(nfc)
        val reader = Robolectric.buildActivity(NFCActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        // The card the shadow hands over when a tag is read. Its expiry is given year first.
        CardAtThePhone.held = ContactlessCard("A0000000031010", "VISA", "4111111111111111", "3912", "ASHA RAO")
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(Tag.createMockTag(byteArrayOf(4, 1, 2, 3), intArrayOf(3), arrayOf(Bundle()), 1L))
        // The reader finishes once it has handed the card to the form.
        waitFor { reader.isFinishing }
        assertEquals("4111 1111 1111 1111", view.findViewById<EditText>(ViewIds.et_add_card).text.toString())
        // The card's year-first expiry 3912 shows as the month/year value 12/39.
        assertEquals("12/39", view.findViewById<EditText>(ViewIds.etExpiry).text.toString())
    }

    @Test
    fun aScannedCardFillsTheCardForm() {
        tapOption(0)
        val view = (top() as AddCardFragment).requireView()
        tap(view.findViewById(com.payu.ui.R.id.iv_camera_image))
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        // A misread digit fails the card number's check digit: the scanner keeps scanning.
        assertEquals(false, scanner.seeCard("ASHA RAO\n5555 5555 5555 4443\nVALID THRU 08/31"))
        // A number that passes the check digit is accepted and, together with its expiry, copied
        // into the form.
        assertTrue(scanner.seeCard("ASHA RAO\n5555 5555 5555 4444\nVALID THRU 08/31"))
        assertEquals("5555 5555 5555 4444", view.findViewById<EditText>(ViewIds.et_add_card).text.toString())
        assertEquals("08/31", view.findViewById<EditText>(ViewIds.etExpiry).text.toString())
        type(view.findViewById(ViewIds.etCvv), "123")
        // With number, expiry and CVV complete, the pay button is enabled.
        assertEquals(true, view.findViewById<Button>(ViewIds.btnPay).isEnabled)
    }
}
