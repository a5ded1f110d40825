// Stand-in for GraphicsLayerScope (compose ui graphics), R8 name A; served only as an AAR. setAlpha sets the layer's
// opacity.
package androidx.compose.ui.graphics;

public interface A {
    void setAlpha(float alpha);
}
