// Stand-in for Brush (compose ui graphics), R8 name n; served only as an AAR. Only passed through here.
package androidx.compose.ui.graphics;

public abstract class n {
}
