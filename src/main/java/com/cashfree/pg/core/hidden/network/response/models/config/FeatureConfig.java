package com.cashfree.pg.core.hidden.network.response.models.config;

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

    private final CFFeaturesConfig cfFeaturesConfig;

    public FeatureConfig(CFFeaturesConfig cfFeaturesConfig) {
        this.cfFeaturesConfig = cfFeaturesConfig;
    }

    public CFFeaturesConfig getCFFeaturesConfig() {
        return cfFeaturesConfig;
    }
}
