// Stand-in for the state object R8 named androidx.compose.foundation.text.selection.L, as the gms location
// registration uses it: b_2 whether it is registered, c the listener holder, d the client.
package androidx.compose.foundation.text.selection;

public class L {
    public boolean b_2;
    public Object c;
    public Object d;
}
