package com.cashfree.pg.ui.api

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.os.Bundle
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import nfc.card.ContactlessCard
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBasicTagTechnology
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The phone's NFC controller with a card held to it (a device stand-in; a test names it in
 * `@Config(shadows = ...)`): each command an IsoDep of the tag sends goes to the card stand-in
 * (nfc.card.ContactlessCard); with no card held the tag is lost.
 */
@Implements(IsoDep::class)
class CardAtThePhone : ShadowBasicTagTechnology() {
    /**
     * Each command goes to whichever card is held at that moment; with none, it fails as a lost
     * tag would.
     */
    @Implementation
    protected fun transceive(data: ByteArray): ByteArray = (held ?: throw TagLostException("Tag was lost.")).transceive(data)

    companion object {
        // Written by tapCard and read in transceive, possibly on another thread; volatile makes
        // the write visible there.
        @Volatile
        var held: ContactlessCard? = null
    }
}

/**
 * The payer holds the card to the phone: where the checkout enabled the NFC foreground dispatch, the
 * NFC service sends the card's ISO-DEP tag through the dispatch's pending intent, and the system
 * hands it (SINGLE_TOP) to the running checkout.
 */
fun CashfreeNativeCheckoutActivity.tapCard(card: ContactlessCard) {
    val app = RuntimeEnvironment.getApplication()
    val nfc = shadowOf(NfcAdapter.getDefaultAdapter(app))
    // Only the activity holding the foreground dispatch gets the tag; a tap anywhere else does
    // nothing.
    if (nfc.enabledActivity !== this) {
        return
    }
    CardAtThePhone.held = card
    try {
        val tag = Tag.createMockTag(byteArrayOf(0x04, 0x5A, 0x31, 0x7C), intArrayOf(3 /* ISO-DEP */), arrayOf(Bundle()), 0L)
        nfc.intent.send(app, 0, Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        // The dispatch's start is only recorded, so it is delivered to this running checkout as a
        // new intent.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(this, shadowOf(app).nextStartedActivity)
    } finally {
        // Cleared even if delivery throws, so no later IsoDep finds a card.
        CardAtThePhone.held = null
    }
}
