// Stand-in for ColorFilter (compose ui graphics), R8 name P; served only as an AAR. Only passed through here.
package androidx.compose.ui.graphics;

public class P {
}
