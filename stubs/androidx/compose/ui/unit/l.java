// Stand-in for LayoutDirection (compose ui unit), R8 name androidx.compose.ui.unit.l.
package androidx.compose.ui.unit;

public enum l {
    Ltr,
    Rtl
}
