// Stand-in for androidx.biometric.BiometricFragment (R8 name n): u its view model.
package androidx.biometric;

public class n {
    public final x u;

    public n(x viewModel) {
        this.u = viewModel;
    }
}
