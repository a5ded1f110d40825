// Stand-in for com.google.android.material.internal.MaterialCheckable (R8 name i): a checkable view with an id.
package com.google.android.material.internal;

public interface i {
    int getId();

    boolean isChecked();

    void setChecked(boolean checked);
}
