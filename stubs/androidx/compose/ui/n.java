// Stand-in for Modifier (compose ui), R8 name n; served only as an AAR. Only passed through here.
package androidx.compose.ui;

public interface n {
}
