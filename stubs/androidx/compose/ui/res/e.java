// Stand-in for kotlin.NoWhenBranchMatchedException as R8 renamed it (androidx.compose.ui.res.e): thrown when a
// when over an enum meets no branch.
package androidx.compose.ui.res;

public final class e extends RuntimeException {
    public e() {
        super();
    }
}
