// Stand-in for R8 class androidx.appcompat.widget.u, here datatransport's EventInternal builder (tag 4): b_2 the
// transport name, c_2 the code, d_2 the payload, e_2 and f the event and uptime millis, g_2 the metadata; X builds.
package androidx.appcompat.widget;

import java.util.Map;

public class u {
    public final int tag;
    public String b_2;
    public Integer c_2;
    public com.google.android.datatransport.runtime.l d_2;
    public long e_2;
    public long f;
    public Map<String, String> g_2;

    public u(int tag) {
        this.tag = tag;
    }

    public com.google.android.datatransport.runtime.h X() {
        if (b_2 == null || d_2 == null || g_2 == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new com.google.android.datatransport.runtime.h(b_2, c_2, d_2, e_2, f, g_2);
    }
}
