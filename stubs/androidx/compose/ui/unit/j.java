// Stand-in for IntRect (compose ui unit), R8 name j; served only as an AAR. Only passed through here.
package androidx.compose.ui.unit;

public class j {
}
