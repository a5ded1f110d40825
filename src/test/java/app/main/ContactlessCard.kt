// Stand-in for a contactless EMV payment card held to the phone (a device; Robolectric's IsoDep has
// no card behind it): a shadow of IsoDep that answers the reader's commands as the card would. It
// knows its card number and expiry; SELECT of the payment directory (PPSE) names its application,
// SELECT of that application answers its FCI, READ RECORD 1 of SFI 1 holds its track-2 data (tag 57),
// and any other command is "record not found" (6A 83).
package app.main

import android.nfc.tech.IsoDep
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

@Implements(IsoDep::class)
class ContactlessCard : ShadowIsoDep() {
    companion object {
        /** The card held to the phone: its number and expiry (YYMM). */
        var number = "4111111111111111"
        var expiry = "3912"
        private val AID = hex("A0000000031010")
        private val OK = hex("9000")

        private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
        private fun tlv(tag: Int, value: ByteArray) = byteArrayOf(tag.toByte(), value.size.toByte()) + value
    }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray {
        val selectPpse = data[1] == 0xA4.toByte() && String(data, 5, data[4].toInt()) == "2PAY.SYS.DDF01"
        val selectAid = data[1] == 0xA4.toByte() && data.copyOfRange(5, 5 + data[4]).contentEquals(AID)
        val readTrack2 = data[1] == 0xB2.toByte() && data[2] == 1.toByte() && data[3] == ((1 shl 3) or 4).toByte()
        return when {
            selectPpse -> tlv(0x6F, tlv(0x61, tlv(0x4F, AID))) + OK
            selectAid -> tlv(0x6F, tlv(0x84, AID)) + OK
            // Track 2: the number, separator D, YYMM, service code 201, padded with F to whole bytes.
            readTrack2 -> tlv(0x70, tlv(0x57, hex((number + "D" + expiry + "201").let { if (it.length % 2 == 1) it + "F" else it }))) + OK
            else -> hex("6A83")
        }
    }
}
