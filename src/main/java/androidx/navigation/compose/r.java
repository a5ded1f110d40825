package androidx.navigation.compose;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8 lambda holder (activity, tag). Tag 1: opens the device's NFC settings from the activity, so
 * the payer can switch NFC on.
 */
public final class r implements Function0<Unit> {
    public final Object a;
    public final int b;

    public r(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Unit invoke() {
        if (b == 1 && a instanceof Activity) {
            ((Activity) a).startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
        }
        return Unit.INSTANCE;
    }
}
