package com.payu.nfc.utils

/** The outcome of the NFC card read. */
enum class NfcStatus {
    SUCCESS
}
