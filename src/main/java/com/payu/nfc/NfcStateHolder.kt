package com.payu.nfc

import com.payu.nfc.utils.NfcStatus

/** The state of the NFC card reader, shared with the card form. */
object NfcStateHolder {
    var nfcStatus: NfcStatus? = null
}
