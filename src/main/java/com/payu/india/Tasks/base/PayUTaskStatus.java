package com.payu.india.Tasks.base;

/** Where a PayU background task stands. */
public enum PayUTaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
