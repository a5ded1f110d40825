// Stand-in for R8 helper class androidx.compose.runtime.c of compose-runtime: U is updateChangedFlags, which the
// runtime jar declares internal, so Kotlin callers reach it through here.
package androidx.compose.runtime;

public final class c {
    private c() {
    }

    public static int U(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
