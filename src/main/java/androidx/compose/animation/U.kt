/*
 * Maps the state of an enter/exit transition to animation values for one of four modes, using the
 * enter object b and the exit object c. Modes 0 and 2 choose an animation spec from b or c
 * depending on the transition pair, and fall back to the package-level b_2 spec when the relevant
 * field is null. Modes 1 and 3 return a float target for each S value.
 */
package androidx.compose.animation

import androidx.compose.animation.core.m0
import kotlin.jvm.internal.Lambda

class U(
    enter: f0,
    exit: h0,
    mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val a: Int = mode

    @JvmField
    val b: f0 = enter

    @JvmField
    val c: h0 = exit

    override fun invoke(state: Any?): Any? {
        return when (a) {
            0 -> {
                val transitionState = (state as m0)
                val preEnter = S.PreEnter
                val visible = S.Visible
                when {
                    // The enter side's spec is used only when m0.b reports the PreEnter-to-Visible
                    // pair, and the exit side's spec only for the Visible-to-PostExit pair.
                    transitionState.b(preEnter, visible) ->
                        (b as g0).b.a?.a ?: b_2
                    transitionState.b(visible, S.PostExit) ->
                        c.a.a?.a ?: b_2
                    else -> b_2
                }
            }

            1 -> {
                val enterExitState = state as S
                when (enterExitState) {
                    S.Visible -> 1.0f
                    // For example, when the enter object's b.a is null, PreEnter maps to 1.0f, the
                    // same as Visible, so this value does not change on enter.
                    S.PreEnter -> if ((b as g0).b.a != null) 0.0f else 1.0f
                    S.PostExit -> if (c.a.a != null) 0.0f else 1.0f
                    else -> throw androidx.compose.ui.res.e()
                }
            }

            2 -> {
                val transitionState = (state as m0)
                val preEnter = S.PreEnter
                val visible = S.Visible
                when {
                    transitionState.b(preEnter, visible) -> {
                        val scale = (b as g0).b.d
                        if (scale != null) scale.b else b_2
                    }
                    transitionState.b(visible, S.PostExit) -> {
                        val scale = c.a.d
                        if (scale != null) scale.b else b_2
                    }
                    else -> b_2
                }
            }

            else -> {
                val enterExitState = state as S
                when (enterExitState) {
                    // PreEnter and PostExit map to 0.92f only when the matching d field is set;
                    // otherwise all three states give 1.0f.
                    S.PreEnter -> if ((b as g0).b.d != null) 0.92f else 1.0f
                    S.Visible -> 1.0f
                    S.PostExit -> if (c.a.d != null) 0.92f else 1.0f
                    else -> throw androidx.compose.ui.res.e()
                }
            }
        }
    }
}
