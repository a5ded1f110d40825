// Stand-in for media3's WebVTT cue-info builder (R8 name g): c the cue text, settings the cue settings read;
// a() gives the cue builder with that text.
package androidx.media3.extractor.text.webvtt;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    public CharSequence c;
    public final Map<String, String> settings = new LinkedHashMap<>();

    public androidx.media3.common.text.a a() {
        androidx.media3.common.text.a builder = new androidx.media3.common.text.a();
        builder.a = c;
        return builder;
    }
}
