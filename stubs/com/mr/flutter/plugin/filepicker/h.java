// Stand-in for a file_picker plug-in reply holder (R8 name h): a the method call's result, answered on the main thread.
package com.mr.flutter.plugin.filepicker;

import io.flutter.plugin.common.MethodChannel;

public class h {
    public final MethodChannel.Result a;

    public h(MethodChannel.Result result) {
        this.a = result;
    }
}
