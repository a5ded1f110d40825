// Stand-in for R8 helper class androidx.compose.runtime.c of compose-runtime: U is updateChangedFlags, which the
// runtime jar declares internal, so Kotlin callers reach it through here; y, x and scopeOf likewise reach the internal
// helpers behind rememberCoroutineScope.
package androidx.compose.runtime;

public final class c {
    private c() {
    }

    public static int U(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: writes value to the node through block while inserting or when it differs from the remembered one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Q(Composer composer, Object value, kotlin.jvm.functions.Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** createCompositionCoroutineScope with no extra context: the scope rememberCoroutineScope keeps. */
    public static kotlinx.coroutines.CoroutineScope y(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    /** The remembered holder that cancels scope when it leaves the composition (CompositionScopedCoroutineScopeCanceller). */
    public static RememberObserver x(kotlinx.coroutines.CoroutineScope scope) {
        return new CompositionScopedCoroutineScopeCanceller(scope);
    }

    /** The scope of a holder made by x. */
    public static kotlinx.coroutines.CoroutineScope scopeOf(Object canceller) {
        return ((CompositionScopedCoroutineScopeCanceller) canceller).getCoroutineScope();
    }
}
