// Stand-in for a compose ui graphics value handed to the consent-logo preview, R8 name C; served only as an AAR. Only passed through here.
package androidx.compose.ui.graphics;

public class C {
}
