// Stand-in for media3 CueGroup (R8 name androidx.media3.common.text.c).
package androidx.media3.common.text;

public class c {
}
