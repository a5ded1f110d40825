// Stand-in for com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener (R8 name h).
package com.google.android.material.chip;

public interface h {
}
