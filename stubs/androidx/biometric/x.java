// Stand-in for androidx.biometric.BiometricViewModel (R8 name x): m, t flags, d(state) and c(message) of the fingerprint dialog.
package androidx.biometric;

public class x {
    public boolean m;
    public boolean t;
    public int fingerprintDialogState;
    public CharSequence fingerprintDialogHelpMessage;

    public void d(int state) {
        fingerprintDialogState = state;
    }

    public void c(CharSequence message) {
        fingerprintDialogHelpMessage = message;
    }
}
