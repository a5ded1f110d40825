// Stand-in for GraphicsLayerScope (compose ui graphics), R8 name A; served only as an AAR. Only passed through here.
package androidx.compose.ui.graphics;

public interface A {
}
