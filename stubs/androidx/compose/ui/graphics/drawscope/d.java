// Stand-in for DrawScope (compose ui graphics), R8 name d; served only as an AAR. Only passed through here.
package androidx.compose.ui.graphics.drawscope;

public interface d {
}
