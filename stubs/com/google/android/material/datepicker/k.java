// Stand-in for material's date picker header toggle (R8 name com.google.android.material.datepicker.k, material AAR):
// r() switches the picker between calendar and text input.
package com.google.android.material.datepicker;

public class k {
    public boolean textInputMode;

    public void r() {
        textInputMode = !textInputMode;
    }
}
