// Stand-in for media3's Cue.Builder (R8 name androidx.media3.common.text.a): a the text, b the text alignment;
// a() builds the cue (a copy holding the same values).
package androidx.media3.common.text;

public class a {
    public CharSequence a;
    public Object b;

    public a a() {
        a cue = new a();
        cue.a = this.a;
        cue.b = this.b;
        return cue;
    }
}
