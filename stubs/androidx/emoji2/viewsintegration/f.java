// Stand-in for androidx.emoji2.viewsintegration.EmojiTextViewHelper (R8 name f).
package androidx.emoji2.viewsintegration;

import android.widget.TextView;

public class f {
    public final TextView a;

    public f(TextView textView) {
        this.a = textView;
    }
}
