// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface (AAR).
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
