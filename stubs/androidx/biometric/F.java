// Stand-in for androidx.biometric.FingerprintDialogFragment (R8 name F): v its view model.
package androidx.biometric;

import androidx.fragment.app.Fragment;

public class F extends Fragment {
    public x v;
}
