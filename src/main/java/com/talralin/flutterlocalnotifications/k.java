package com.talralin.flutterlocalnotifications;

/**
 * Answers one permission request: b with the grant result, a when another request is already in
 * progress.
 */
public interface k {
    void a();

    /**
     * Carries the user's answer to this request only.
     */
    void b(boolean isGranted);
}
