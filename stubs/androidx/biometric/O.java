// Stand-in for androidx.biometric R.string (R8 name O).
package androidx.biometric;

public final class O {
    public static final int fingerprint_dialog_touch_sensor = com.payu.ui.R.string.fingerprint_dialog_touch_sensor;
}
