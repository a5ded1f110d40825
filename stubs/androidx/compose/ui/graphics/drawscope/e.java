// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle (R8 name e).
package androidx.compose.ui.graphics.drawscope;

public class e {
}
