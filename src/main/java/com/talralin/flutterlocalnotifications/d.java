/*
 * Forwards a permission-request outcome to a Flutter MethodChannel result: a() sends a
 * permissionRequestInProgress error, and b() sends the granted flag as a Boolean.
 */
package com.talralin.flutterlocalnotifications;

import io.flutter.plugin.common.MethodChannel;

public final class d implements k {
    public final MethodChannel.Result a;

    public d(MethodChannel.Result result) {
        this.a = result;
    }

    @Override
    public void a() {
        this.a.error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    @Override
    public void b(boolean isGranted) {
        this.a.success(Boolean.valueOf(isGranted));
    }
}
