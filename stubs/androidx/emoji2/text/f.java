// Stand-in for the holder R8 named androidx.emoji2.text.f (a ListenerHolder's listener slot): c the held key.
package androidx.emoji2.text;

public class f {
    public Object c;
}
