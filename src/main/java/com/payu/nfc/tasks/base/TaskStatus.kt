package com.payu.nfc.tasks.base

/** Where an NFC background task stands. */
enum class TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
