// Stand-in for TextStyle (compose ui text), R8 name z; served only as an AAR. Only passed through here.
package androidx.compose.ui.text;

public class z {
}
