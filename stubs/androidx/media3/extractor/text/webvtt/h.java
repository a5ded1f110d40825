// Stand-in for media3's WebvttCueParser (R8 name h): a_3 the cue header pattern, e reads "name:value" cue
// settings into a builder, f turns cue markup into its plain text (tags dropped, entities decoded).
package androidx.media3.extractor.text.webvtt;

import java.util.List;
import java.util.regex.Pattern;

public final class h {
    public static final Pattern a_3 = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private h() {
    }

    public static void e(String settings, g builder) {
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon > 0) {
                builder.settings.put(setting.substring(0, colon), setting.substring(colon + 1));
            }
        }
    }

    public static CharSequence f(String id, String markup, List<?> styles) {
        return markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
