/*
 * Groups two parts of the merchant's configuration: on/off flags for the saved-card, NFC card-read
 * and recording features, and the UPI app lists that set which apps come first and which are
 * hidden. Both holders are immutable once built. The one-argument constructor supplies empty UPI
 * lists, so callers can read them without a null check.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout features the merchant's configuration switches on.
 */
public final class FeatureConfig {

    public static final class CFFeaturesConfig {
        private final boolean fetchSavedCardEnabled;
        private final boolean nfcCardReadEnabled;
        private final boolean recordingAllowed;

        public CFFeaturesConfig(boolean fetchSavedCardEnabled, boolean nfcCardReadEnabled, boolean recordingAllowed) {
            this.fetchSavedCardEnabled = fetchSavedCardEnabled;
            this.nfcCardReadEnabled = nfcCardReadEnabled;
            this.recordingAllowed = recordingAllowed;
        }

        public boolean isFetchSavedCardEnabled() {
            return fetchSavedCardEnabled;
        }

        public boolean isNfcCardReadEnabled() {
            return nfcCardReadEnabled;
        }

        public boolean isRecordingAllowed() {
            return recordingAllowed;
        }
    }

    /** The merchant's UPI app order: the apps to show first and the apps never to show. */
    public static final class PaymentModeConfig {
        private final List<String> upiPriorityApps;
        private final List<String> upiBlacklistedApps;

        /**
         * The lists are kept as given, not copied, so changes their owner makes show through.
         */
        public PaymentModeConfig(List<String> upiPriorityApps, List<String> upiBlacklistedApps) {
            this.upiPriorityApps = upiPriorityApps;
            this.upiBlacklistedApps = upiBlacklistedApps;
        }

        public List<String> getUpiPriorityApps() {
            return upiPriorityApps;
        }

        public List<String> getUpiBlacklistedApps() {
            return upiBlacklistedApps;
        }
    }

    private final CFFeaturesConfig cfFeaturesConfig;
    private final PaymentModeConfig paymentModeConfig;

    public FeatureConfig(CFFeaturesConfig cfFeaturesConfig) {
        // Each call gets its own two empty, mutable lists, so no two instances share them.
        this(cfFeaturesConfig, new PaymentModeConfig(new ArrayList<>(), new ArrayList<>()));
    }

    public FeatureConfig(CFFeaturesConfig cfFeaturesConfig, PaymentModeConfig paymentModeConfig) {
        this.cfFeaturesConfig = cfFeaturesConfig;
        // Either argument may be null here, since this constructor does no checks.
        this.paymentModeConfig = paymentModeConfig;
    }

    public PaymentModeConfig getPaymentModeConfig() {
        return paymentModeConfig;
    }

    public CFFeaturesConfig getCFFeaturesConfig() {
        return cfFeaturesConfig;
    }
}
