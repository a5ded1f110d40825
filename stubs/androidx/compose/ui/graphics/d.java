// Stand-in for a compose-ui graphics holder (R8 name androidx.compose.ui.graphics.d).
package androidx.compose.ui.graphics;

public class d {
}
