// Stand-in for compose-ui FocusPropertiesModifierNode (R8 name androidx.compose.ui.focus.A): G0() its
// focus properties.
package androidx.compose.ui.focus;

public interface A {
    Object G0();
}
