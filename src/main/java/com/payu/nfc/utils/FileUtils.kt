package com.payu.nfc.utils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** Files the NFC reader keeps, and the logger of their handling. */
object FileUtils {
    @JvmField
    val logger: Logger = LoggerFactory.getLogger(FileUtils::class.java)
}
