// Stand-in for FocusManager (compose ui), R8 name i; served only as an AAR. Only passed through here.
package androidx.compose.ui.focus;

public interface i {
}
