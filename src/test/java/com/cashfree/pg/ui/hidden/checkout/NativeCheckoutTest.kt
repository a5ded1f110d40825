package com.cashfree.pg.ui.hidden.checkout

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.cashfree.pg.ui.ViewIds
import com.cashfree.pg.ui.api.CashfreeMerchant
import com.cashfree.pg.ui.api.payerSubmitsBankPage
import com.cashfree.pg.ui.api.tapCard
import com.cashfree.pg.ui.hidden.checkout.dialog.MoreOptionsDialog
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The native checkout from the merchant's call (CashfreeMerchant, the example's merchant app)
// against the Cashfree stand-in; the test plays the payer's taps and the payer's UPI app.
@RunWith(RobolectricTestRunner::class)
class NativeCheckoutTest {
    private val merchant = CashfreeMerchant.start()

    // Each test is a fresh install: the checkout's store (a process-wide object) opens the new app's file.
    @org.junit.Before
    fun freshInstall() {
        com.cashfree.pg.ui.hidden.persistence.a.b.a_3 = null
    }

    @After
    fun stop() = merchant.server.stop()

    private fun ready(amount: Double): CashfreeNativeCheckoutActivity {
        val checkout = merchant.pay(amount)
        CashfreeMerchant.waitUntil("the sections") { checkout.upiCollectView != null }
        return checkout
    }

    @Test
    fun upiCollectIsVerifiedAndItsSavedIdIsOfferedOnceAtTheNextOrder() {
        merchant.server.openUpiAccount("asha@okbank")
        val checkout = ready(149.0)
        checkout.upiCollectView.vpaInput.setText("asha@okbank")
        checkout.upiCollectView.payButton.performClick()
        CashfreeMerchant.waitUntil("the collect request") { merchant.server.payments.isNotEmpty() }
        CashfreeMerchant.waitUntil("a first status poll") { checkout.recon != null }
        assertTrue(merchant.server.approveUpi("asha@okbank"))
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("verified ${merchant.server.orders.keys.single()}"), merchant.results)
        assertTrue(checkout.isFinishing)

        ready(99.0)
        val sheet = ShadowDialog.getLatestDialog() as QuickCheckoutDialog
        assertTrue(sheet.isShowing)
        assertEquals(listOf("asha@okbank"), (sheet.analytics.payload as List<*>).map { (it as PaymentOptionInfo).id })
        sheet.dismiss()

        ready(49.0)
        assertFalse(ShadowDialog.getLatestDialog() is QuickCheckoutDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    /** Taps the first option of a section and its pay button; the payer submits the server's page. */
    private fun payOnThePage(grid: Int, pay: Int): String {
        val checkout = ready(149.0)
        checkout.findViewById<ViewGroup>(grid).getChildAt(0).findViewById<View>(ViewIds.cv_app).performClick()
        checkout.findViewById<View>(pay).performClick()
        CashfreeMerchant.waitUntil("the server's page") { checkout.paymentDialog != null }
        merchant.payerSubmitsBankPage()
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("verified ${merchant.server.orders.keys.single()}"), merchant.results)
        return merchant.server.payments.single().let { "${it.method} ${it.detail} ${it.status}" }
    }

    @Test
    fun netBankingIsVerifiedAfterTheBanksPage() {
        assertEquals("netbanking 3021 SUCCESS", payOnThePage(ViewIds.gl_cf_nb_apps, ViewIds.btn_nb))
    }

    @Test
    fun aWalletIsVerifiedAfterItsPage() {
        assertEquals("app phonepe SUCCESS", payOnThePage(ViewIds.gl_cf_wallet_apps, ViewIds.btn_wallet))
    }

    @Test
    fun payLaterIsVerifiedAfterItsPage() {
        assertEquals("paylater simpl SUCCESS", payOnThePage(ViewIds.gl_cf_paylater_apps, ViewIds.btn_paylater))
    }

    @Test
    fun upiIntentOpensTheChosenAppAndIsVerifiedWhenThePayerApproves() {
        installUpiApps(1)
        val checkout = ready(149.0)
        CashfreeMerchant.waitUntil("the app tile") { checkout.upiCollectView.appCards.size == 1 }
        (checkout.upiCollectView.appCards[0] as View).performClick()
        CashfreeMerchant.waitUntil("the UPI app") { shadowOf(checkout).peekNextStartedActivity() != null }
        val intent = shadowOf(checkout).nextStartedActivity
        assertEquals("com.upi.app1", intent.`package`)
        val payment = merchant.server.payments.single()
        assertEquals("upi://pay?pa=mugstore@cashfree&pn=Mug+Store&tr=${payment.paymentId}&am=149.00&cu=INR", intent.dataString)
        assertTrue(merchant.server.approveUpi(payment.paymentId))
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("verified ${merchant.server.orders.keys.single()}"), merchant.results)
    }

    @Test
    fun aCardSavedAtOnePaymentIsOfferedAndPaysAtTheNext() {
        val first = ready(149.0)
        val card = first.cardPaymentView
        card.cardHolderInput.setText("Asha Rao")
        card.cardNumberInput.setText("4111111111111111")
        card.expiryInput.setText("12/39")
        card.cvvInput.setText("123")
        card.saveCardCheckBox.isChecked = true
        card.payButton.performClick()
        CashfreeMerchant.waitUntil("the bank page") { first.paymentDialog != null }
        merchant.payerSubmitsBankPage()
        CashfreeMerchant.waitUntil("the first verify") { merchant.results.size == 1 }

        val second = ready(99.0)
        CashfreeMerchant.waitUntil("the saved cards") { second.savedCardsView != null }
        assertEquals(listOf("XXXX-XXXX-XXXX-1111"), second.savedCardsView.cards.map { it.instrumentDisplay })
        val row = second.savedCardsView.recyclerView.findViewHolderForAdapterPosition(0) as
            com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardViewHolder
        row.cvvInput.setText("123")
        row.payButton.performClick()
        CashfreeMerchant.waitUntil("the bank page") { second.paymentDialog != null }
        merchant.payerSubmitsBankPage()
        CashfreeMerchant.waitUntil("the second verify") { merchant.results.size == 2 }
        assertEquals("card XXXX-XXXX-XXXX-1111 SUCCESS", merchant.server.payments.last().let { "${it.method} ${it.detail} ${it.status}" })
    }

    @Test
    fun theQrCodeOfTheUpiLinkIsShownAndItsPaymentVerified() {
        val checkout = ready(149.0)
        checkout.findViewById<View>(ViewIds.mcv_qr).performClick()
        CashfreeMerchant.waitUntil("the QR dialog") { checkout.paymentDialog?.isShowing == true }
        val dialog = checkout.paymentDialog as com.cashfree.pg.ui.hidden.checkout.dialog.QrPaymentDialog
        val qr = (dialog.qrImage.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals(240, qr.width)
        val payment = merchant.server.payments.single()
        assertEquals("upi qrcode PENDING", "${payment.method} ${payment.channel} ${payment.status}")
        assertTrue(merchant.server.approveUpi(payment.paymentId))
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("verified ${merchant.server.orders.keys.single()}"), merchant.results)
    }

    @Test
    fun anEmiPlanChosenFromTheHeaderIsPaidByCardAndVerified() {
        val checkout = ready(3000.0)
        checkout.findViewById<View>(ViewIds.rl_emi_payment_mode).performClick()
        CashfreeMerchant.waitUntil("the EMI plans") { checkout.emiInfoDialog?.view != null }
        ((checkout.emiInfoDialog.view as ViewGroup).getChildAt(0)).performClick()
        val sheet = checkout.activeDialog as com.cashfree.pg.ui.hidden.checkout.dialog.EmiBottomSheetDialog
        CashfreeMerchant.waitUntil("the EMI sheet") { sheet.emiBankAdapter != null }
        fun recycler(view: View): androidx.recyclerview.widget.RecyclerView? = view as? androidx.recyclerview.widget.RecyclerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }
        val banks = recycler(sheet.window!!.decorView)!!
        (banks.findViewHolderForAdapterPosition(0) as com.cashfree.pg.ui.hidden.checkout.adapter.EmiBankViewHolder).bankInfoLayout.performClick()
        val plans = (banks.findViewHolderForAdapterPosition(0) as com.cashfree.pg.ui.hidden.checkout.adapter.EmiBankViewHolder).detailRecycler
        (plans.findViewHolderForAdapterPosition(1) as com.cashfree.pg.ui.hidden.checkout.adapter.EmiOptionViewHolder).selectedRadio.performClick()
        val card = plans.findViewHolderForAdapterPosition(3) as com.cashfree.pg.ui.hidden.checkout.adapter.CardViewHolder
        card.cardHolderInput.setText("Asha Rao")
        card.cardNumberInput.setText("4111111111111111")
        card.expiryInput.setText("12/39")
        card.cvvInput.setText("123")
        card.payButton.performClick()
        CashfreeMerchant.waitUntil("the bank page") { checkout.paymentDialog != null }
        merchant.payerSubmitsBankPage()
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("verified ${merchant.server.orders.keys.single()}"), merchant.results)
        assertEquals("emi hdfc SUCCESS", merchant.server.payments.single().let { "${it.method} ${it.detail} ${it.status}" })
    }

    @Test
    fun theCardFormFollowsTheDevicesNfcState() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        val adapter = android.nfc.NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())
        shadowOf(adapter).setEnabled(true)
        val checkout = ready(149.0)
        assertEquals(View.VISIBLE, checkout.cardPaymentView.nfcLayout.visibility)
        assertEquals(View.GONE, checkout.cardPaymentView.nfcDisabledWarning.visibility)
        shadowOf(adapter).setEnabled(false)
        checkout.sendBroadcast(Intent(android.nfc.NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, checkout.cardPaymentView.nfcDisabledWarning.visibility)
    }

    @Test
    fun logosComeFromTheStandInAndAMissingMerchantLogoGivesWayToItsInitial() {
        val checkout = ready(149.0)
        val bankIcon = checkout.findViewById<ViewGroup>(ViewIds.gl_cf_nb_apps).getChildAt(0)
            .findViewById<android.widget.ImageView>(ViewIds.iv_cf_nb_app)
        CashfreeMerchant.waitUntil("the logos") {
            checkout.headerView.a.visibility == View.VISIBLE && bankIcon.drawable is android.graphics.drawable.BitmapDrawable
        }
        assertEquals(View.VISIBLE, checkout.headerView.b.visibility)
        assertEquals(64, (checkout.headerView.b.drawable as android.graphics.drawable.BitmapDrawable).bitmap.width)

        merchant.server.merchantLogo = "/checkout/icons/merchant/missing.png"
        val next = ready(99.0)
        CashfreeMerchant.waitUntil("the header") { next.headerView.a.visibility == View.VISIBLE }
        assertEquals(View.GONE, next.headerView.b.visibility)
        assertEquals("M", next.headerView.b.contentDescription)
    }

    @Test
    fun aLogoShownOnceComesFromTheImageCacheAtTheNextCheckout() {
        fun logos(view: View): List<com.cashfree.pg.core.api.view.CFNetworkImageView> = when (view) {
            is com.cashfree.pg.core.api.view.CFNetworkImageView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { logos(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun shown(checkout: CashfreeNativeCheckoutActivity) = logos(checkout.window.decorView).let { views ->
            views.size == 8 && views.all { it.drawable is android.graphics.drawable.BitmapDrawable }
        }
        val first = ready(149.0)
        CashfreeMerchant.waitUntil("the logos") { shown(first) }
        val served = merchant.server.iconsServed.size
        assertTrue(merchant.server.iconsServed.contains("/checkout/icons/merchant/logo.png"))

        val next = ready(99.0)
        CashfreeMerchant.waitUntil("the logos from the cache") { shown(next) }
        assertEquals(served, merchant.server.iconsServed.size)
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [com.cashfree.pg.ui.api.CardAtThePhone::class])
    fun aCardHeldToThePhoneFillsTheCardFormsNumberAndExpiry() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true)
        val checkout = ready(149.0)
        checkout.tapCard(nfc.card.ContactlessCard("A0000000031010", "VISA CREDIT", "4111111111111111", "3912", "ASHA RAO"))
        assertEquals("4111 1111 1111 1111", checkout.cardPaymentView.cardNumberInput.text.toString())
        assertEquals("12/39", checkout.cardPaymentView.expiryInput.text.toString())
    }

    private fun installUpiApps(count: Int) {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for (i in 1..count) {
            packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), ResolveInfo().apply {
                nonLocalizedLabel = "UPI app $i"
                activityInfo = ActivityInfo().apply {
                    packageName = "com.upi.app$i"
                    name = "com.upi.app$i.Pay"
                    applicationInfo = ApplicationInfo().apply { packageName = "com.upi.app$i" }
                }
            })
        }
    }

    @Test
    fun aVpaTheStandInRefusesEndsInTheMerchantsFailureWithItsMessage() {
        val checkout = ready(149.0)
        checkout.upiCollectView.vpaInput.setText("nobody@okbank")
        checkout.upiCollectView.payButton.performClick()
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(1, merchant.server.orders.size)
        val orderId = merchant.server.orders.keys.single()
        assertEquals(listOf("failed $orderId: VPA nobody@okbank is not registered with any UPI bank"), merchant.results)
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun backCancelsTheCheckout() {
        val checkout = ready(149.0)
        checkout.onBackPressedDispatcher.onBackPressed()
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("failed ${merchant.server.orders.keys.single()}: payment has been cancelled"), merchant.results)
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun cancellingTheMoreAppsSheetKeepsTheCheckoutOpen() {
        installUpiApps(7)
        val checkout = ready(149.0)
        CashfreeMerchant.waitUntil("the app tiles") { checkout.upiCollectView.appCards.size == 6 }
        checkout.upiCollectView.appCards.map { it as android.view.View }.single { it.tag == "More" }.performClick()
        val sheet = checkout.activeDialog as MoreOptionsDialog
        sheet.cancel()
        repeat(20) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(sheet.isShowing)
        assertFalse(checkout.isFinishing)
        assertEquals(emptyList<String>(), merchant.results)
    }
}
