// Stand-in for ChipGroup's internal checked-state listener (R8 name com.google.android.material.chip.i).
package com.google.android.material.chip;

public interface i {
}
