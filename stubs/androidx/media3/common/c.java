// Stand-in for media3 AudioAttributes (R8 name androidx.media3.common.c).
package androidx.media3.common;

public class c {
}
