// Stand-in for a Play Integrity internal provider (R8 name com.google.android.play.integrity.internal.m): a() gives the instance.
package com.google.android.play.integrity.internal;

public interface m {
    Object a();
}
