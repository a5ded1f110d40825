// Stand-in for a flutter_secure_storage plug-in reply holder (R8 name b): a the method call's result, answered on the main thread.
package com.it_nomads.fluttersecurestorage;

import io.flutter.plugin.common.MethodChannel;

public class b {
    public final MethodChannel.Result a;

    public b(MethodChannel.Result result) {
        this.a = result;
    }
}
