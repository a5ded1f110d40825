// Stand-in for compose-material's constraints holder (R8 name androidx.compose.material.t1): c the last
// constraints.
package androidx.compose.material;

public class t1 {
    public androidx.compose.ui.unit.b c;
}
