// Stand-in for Density (compose ui unit), R8 name e; served only as an AAR. Only passed through here.
package androidx.compose.ui.unit;

public interface e {
}
