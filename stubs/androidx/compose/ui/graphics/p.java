// Stand-in for a compose-ui graphics layer scope (R8 name androidx.compose.ui.graphics.p).
package androidx.compose.ui.graphics;

public class p {
}
