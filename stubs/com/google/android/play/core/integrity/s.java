// Stand-in for a Play Integrity (play-core) client part (R8 name com.google.android.play.core.integrity.s).
package com.google.android.play.core.integrity;

public class s {
}
