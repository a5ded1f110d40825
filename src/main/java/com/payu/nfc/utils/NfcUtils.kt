package com.payu.nfc.utils

/** Helpers of the NFC card reader; its class names the reader's logger. */
object NfcUtils
