package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.cf_analytics.AnalyticsManager;
import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.Map;

/**
 * Records a user event, with optional parameters, in the active analytics session.
 */
public final class AnalyticsUtil {

    private AnalyticsUtil() {
    }

    public static void addEvent(UserEvents event) {
        addEvent(event, null);
    }

    /**
     * params may be null, as the one-argument form passes. The event is recorded under its name().
     */
    public static void addEvent(UserEvents event, Map<?, ?> params) {
        AnalyticsManager.instance.record(event.name(), params);
    }
}
