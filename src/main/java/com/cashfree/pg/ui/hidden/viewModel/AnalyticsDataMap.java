package com.cashfree.pg.ui.hidden.viewModel;

import java.util.HashMap;

/**
 * String-keyed parameters of one checkout analytics event.
 */
public final class AnalyticsDataMap extends HashMap<String, String> {
}
