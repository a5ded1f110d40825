// Stand-in for a Play Integrity internal lazy provider (R8 name com.google.android.play.integrity.internal.n).
package com.google.android.play.integrity.internal;

public interface n {
    Object a();
}
