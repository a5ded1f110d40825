// Stand-in for Painter (compose ui graphics), R8 name c; served only as an AAR. Only passed through here.
package androidx.compose.ui.graphics.painter;

public abstract class c {
}
