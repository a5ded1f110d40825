// Stand-in for androidx.media3.common.Format (R8 name n).
package androidx.media3.common;

public class n {
    // n the sample MIME type.
    public String n;
}
