package com.payu.upisdk.upi;

/**
 * The UPI SDK's socket-status callback (R8 name b): run hands the transaction status it was built
 * with to the merchant's callback.
 */
public interface b extends Runnable {
}
