// Stand-in for FontFamily.Resolver (compose ui-text), R8 name androidx.compose.ui.text.font.i.
package androidx.compose.ui.text.font;

public interface i {
}
