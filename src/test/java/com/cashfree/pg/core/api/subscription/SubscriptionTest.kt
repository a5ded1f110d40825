/*
 * Runs each way of authorising a subscription mandate end to end, from the merchant's call through
 * the SDK's screens to the local server. The test acts as the payer and as Android. Each test gets
 * a fresh server from CashfreeMerchant.start, which also puts the device online and points the
 * SDK's base URL at that server. The test then starts a payment through SubscriptionMerchant and
 * plays the payer's step. It waits on results, which the SDK's callbacks fill in. It finishes by
 * checking results together with the server's recorded payments, subscriptions or analytics
 * uploads.
 */
package com.cashfree.pg.core.api.subscription

import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.state.TxnState
import com.cashfree.pg.core.api.ui.CFSubsCoreModalActivity
import com.cashfree.pg.core.hidden.payment.model.request.SubsCardPaymentRequest
import com.cashfree.pg.ui.api.CashfreeMerchant
import com.cashfree.pg.ui.api.SubscriptionMerchant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Subscriptions from the merchant's call (SubscriptionMerchant, the example's merchant app) against
// the Cashfree stand-in; the test plays the payer (UPI app, mandate page) and Android.
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * A new server is made for each test, and stop releases it afterwards.
     */
    private val merchant = SubscriptionMerchant(CashfreeMerchant.start().server)

    @After
    fun stop() = merchant.server.stop()

    @Test
    fun upiIntentOpensTheAppAndIsVerifiedByTheStatusCheck() {
        // The package must be installed with a filter for upi intents, or the SDK finds no app to
        // open.
        merchant.installUpiApp("com.phonepe.app")
        val subscription = merchant.subscribe(CFSession.Environment.PRODUCTION, "com.phonepe.app")
        val id = subscription.getString("subscription_id")
        merchant.payerApprovesInTheUpiApp()
        // waitUntil advances the main looper in 500 ms steps and fails after 15 seconds of real
        // time.
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("verified $id"), merchant.results)
        assertEquals(TxnState.SUCCESS, CFPersistence.getInstance().status)
        // The intent flow records exactly one payment, with method upi and channel link.
        assertEquals("upi link SUCCESS", merchant.server.payments.single().let { "${it.method} ${it.channel} ${it.status}" })
        // Its end sends the events it recorded, under its session.
        CashfreeMerchant.waitUntil("the analytics upload") {
            // The session's payment session id is the subscription_session_id, so the upload is
            // matched by that value.
            merchant.server.analyticsUploads.any { it.getString("payment_session_id") == subscription.getString("subscription_session_id") }
        }
    }

    @Test
    fun aSandboxMandateIsAuthorisedOnItsPageAndVerifiedThroughTheBridge() {
        // In SANDBOX the mandate is authorised on the verification page, and the UPI app is never
        // opened.
        val id = merchant.subscribe(CFSession.Environment.SANDBOX, "com.phonepe.app").getString("subscription_id")
        merchant.payerAuthorisesOnThePage()
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("verified $id"), merchant.results)
        assertEquals("AUTHORISED", merchant.server.subscriptions.getValue(id).status)
    }

    @Test
    fun aCollectIsVerifiedByTheSheetsStatusPolls() {
        // The account must exist for this VPA. Compare nobody@okbank below, which has no account
        // and is refused.
        merchant.server.openUpiAccount("asha@okbank")
        val id = merchant.subscribe(CFSession.Environment.SANDBOX, "asha@okbank", collect = true).getString("subscription_id")
        merchant.payerApprovesTheCollect("asha@okbank")
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("verified $id"), merchant.results)
        assertEquals(TxnState.SUCCESS, CFPersistence.getInstance().status)
    }

    @Test
    fun aCardOrABankAuthorisesTheMandateOnItsPage() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Both subscriptions are authorised on the page, one after the other. The callbacks and
        // payments must therefore arrive in the same order, card first and then bank.
        val byCard = merchant.createSubscription(CFSession.Environment.SANDBOX)
        CFSubscriptionPaymentService.doSubscriptionCardPayment(app, merchant.session(CFSession.Environment.SANDBOX, byCard),
            SubsCardPaymentRequest("4111111111111111", "Asha Rao", "12", "39", "123"), "android", merchant.theme)
        merchant.payerAuthorisesOnThePage()
        val byBank = merchant.createSubscription(CFSession.Environment.SANDBOX)
        CFSubscriptionPaymentService.doSubscriptionNetBankingPayment(app, merchant.session(CFSession.Environment.SANDBOX, byBank), 3044, "android", merchant.theme)
        merchant.payerAuthorisesOnThePage()
        CashfreeMerchant.waitUntil("the merchant's callbacks") { merchant.results.size == 2 }
        assertEquals(listOf("verified ${byCard.getString("subscription_id")}", "verified ${byBank.getString("subscription_id")}"), merchant.results)
        // For the card, detail is the card number; for the bank, it is the bank code that was
        // passed in.
        assertEquals(listOf("card 4111111111111111 SUCCESS", "netbanking 3044 SUCCESS"), merchant.server.payments.map { "${it.method} ${it.detail} ${it.status}" })
    }

    @Test
    fun paymentsTheStandInRefusesEndInTheMerchantsFailure() {
        // No account was opened for this VPA, so the collect fails.
        merchant.subscribe(CFSession.Environment.SANDBOX, "nobody@okbank", collect = true)
        // started skips intents that carry verify_collect or api_error_data. newIntent then gives
        // the sheet the SDK's next start, which carries the failure.
        val sheet = merchant.started(CFSubsCoreModalActivity::class.java)
        sheet.newIntent(merchant.startedIntent(CFSubsCoreModalActivity::class.java))
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        assertEquals(listOf("failed: VPA nobody@okbank is not registered with any UPI bank"), merchant.results)

        // The subscription's status is set directly in the server's state, so paying it again must
        // be refused as no longer active.
        val authorised = merchant.server.subscriptions.values.single().also { it.status = "AUTHORISED" }
        // The subscription created earlier is passed in again: orderId is its subscription_id and
        // sessionId is its subscription_session_id.
        merchant.subscribe(CFSession.Environment.PRODUCTION, "com.phonepe.app", org.json.JSONObject()
            .put("subscription_id", authorised.orderId).put("subscription_session_id", authorised.sessionId))
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.size == 2 }
        // Index 1 is this second call's result. The first failure stays at index 0.
        assertEquals("failed: order is no longer active: AUTHORISED", merchant.results[1])
    }
}
