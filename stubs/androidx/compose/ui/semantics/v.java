// Stand-in for SemanticsPropertyReceiver (compose ui), R8 name v; served only as an AAR. Only passed through here.
package androidx.compose.ui.semantics;

public interface v {
}
