// Stand-in for ChipGroup's checkable-group host callback (R8 name com.google.android.material.chip.f): b is the group.
package com.google.android.material.chip;

public class f {
    public final Object b;

    public f(Object group) {
        this.b = group;
    }
}
