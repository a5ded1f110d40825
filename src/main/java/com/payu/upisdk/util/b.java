package com.payu.upisdk.util;

/**
 * Cashfree's cached image loader (R8 moved it here under the name b): the host an
 * ImageFetchCallback and its download listener (Model.g0's d) report for.
 */
public final class b {
}
