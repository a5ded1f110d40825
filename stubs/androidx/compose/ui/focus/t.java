// Stand-in for FocusRequester (compose ui), R8 name t; served only as an AAR. Only passed through here.
package androidx.compose.ui.focus;

public class t {
}
