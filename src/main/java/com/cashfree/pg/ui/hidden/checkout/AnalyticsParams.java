/*
 * Raw HashMap subtype holding the key-value parameters of one analytics event.
 */
package com.cashfree.pg.ui.hidden.checkout;

import java.util.HashMap;

public final class AnalyticsParams extends HashMap {}
