/*
 * Implements a Compose lambda that takes a Composer and a changed-flags number and picks one of
 * three bodies by the mode in a_3. The first constructor sets mode 0. In that mode, invoke
 * animates two float targets, each 1.0f or 0.0f depending on whether the transition's current and
 * next states equal the stored target state, through androidx.compose.animation.core.f.k. It then
 * remembers a layer block built from that result, attaches it to a modifier and emits a layout
 * node that runs the stored content with the target state. The second constructor takes its mode
 * as an argument, and those modes forward the four stored values to other composables.
 */
package androidx.compose.animation

import androidx.compose.animation.core.w0
import kotlin.jvm.internal.Lambda
import unnamed.HashCombiner

/**
 * Every branch of invoke casts the first argument to Composer and the second to a Number. Mode 0
 * also reads that number as change flags.
 */
class P : Lambda<Unit>, Function2<Any?, Any?, Unit> {

    /**
     * A value of 0 runs the animated content body. A value of 1 forwards to kotlin.math.a.b, and
     * any other value forwards to androidx.compose.material3.f.a.
     */
    @JvmField
    val a_3: Int

    /**
     * The types of b, c_2, d and e_2 are checked only by the casts in invoke, so a value of the
     * wrong type for the chosen mode fails there with a ClassCastException, not at construction.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c_2: Any?

    @JvmField
    val d: Any?

    @JvmField
    val e_2: Function<*>

    constructor(
        transition: androidx.compose.animation.core.s0,
        spec: androidx.compose.animation.core.E,
        targetState: Any?,
        content: Function3<Any?, Any?, Any?, Any?>,
    ) : super(2) {
        a_3 = 0
        b = transition
        c_2 = spec
        d = targetState
        e_2 = content
    }

    /**
     * The mode passed here decides which of the forwarding branches in invoke the four stored
     * values are cast for and sent to.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        content: Function2<Any?, Any?, Any?>,
        flags: Int,
        mode: Int,
    ) : super(2) {
        a_3 = mode
        b = first
        c_2 = second
        d = third
        e_2 = content
    }

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(first: Any?, second: Any?) {
        when (a_3) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = (second as Number).toInt()

                // Skips when the changed bits masked with 11 equal 2 and the composer is skipping. Nothing
                // is emitted in that case, and content does not run.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val currentTransition = b as androidx.compose.animation.core.s0

                // The result of f is invoked further down with the transition's c() value to
                // produce the spec handed to f.k.
                val spec1 = f(c_2 as androidx.compose.animation.core.E, 1)

                val composer1 = composer
                // Every startReplaceableGroup in this block is paired with an endReplaceableGroup
                // in the same order; unbalanced groups would corrupt the composition's slot table.
                composer1.startReplaceableGroup(-1338768149)
                val converter = w0.a
                composer1.startReplaceableGroup(-142660079)
                val currentState = currentTransition.b()
                composer1.startReplaceableGroup(-438678252)
                val targetState = this.d
                // For example, if the current state equals d but the next state does not,
                // targetValue is 1.0f and targetValue2 is 0.0f, so the value animates from 1 to 0.
                val targetValue = if (currentState == targetState) 1.0f else 0.0f
                composer1.endReplaceableGroup()
                val nextState = currentTransition.c_2.value
                composer1.startReplaceableGroup(-438678252)
                val targetValue2 = if (nextState == targetState) 1.0f else 0.0f
                composer1.endReplaceableGroup()
                val infiniteTransition = androidx.compose.animation.core.f.k(
                    currentTransition,
                    targetValue,
                    targetValue2,
                    spec1.invoke(currentTransition.c(), composer1, 0) as androidx.compose.animation.core.E,
                    converter,
                    composer1
                )
                composer1.endReplaceableGroup()
                composer1.endReplaceableGroup()

                composer1.startReplaceableGroup(-928915735)
                // Comparing against the remembered slot is what lets the layer block survive
                // recompositions in which f.k returned an equal object.
                val changed2 = composer1.changed(infiniteTransition)
                val rememberedValue = composer1.rememberedValue()

                // The layer block is rebuilt and stored only when infiniteTransition changed or
                // nothing was remembered yet (Composer.Empty). Otherwise the remembered block is reused.
                val graphicsLayerBlock =
                    (if (changed2 || rememberedValue == androidx.compose.runtime.Composer.Empty) {
                        val function = t(infiniteTransition, 2)
                        composer1.updateRememberedValue(function)
                        function
                    } else {
                        rememberedValue
                    }) as Function1<Any?, Any?>

                composer1.endReplaceableGroup()

                val graphicsLayerModifier: androidx.compose.ui.n = androidx.compose.ui.k.a
                // The remembered block is attached to the modifier chain that starts from
                // androidx.compose.ui.k.a, and the result becomes the modifier of the node emitted
                // below.
                val modifier = androidx.compose.ui.graphics.z.o(graphicsLayerModifier, graphicsLayerBlock)

                val content = e_2 as Function3<Any?, Any?, Any?, Any?>
                composer1.startReplaceableGroup(733328855)
                val measurePolicy =
                    androidx.compose.foundation.layout.p.c(androidx.compose.ui.a.a, false, composer1)

                composer1.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer1.compositeKeyHashCode.hashCode()
                val localMap = composer1.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j.b
                val materializedModifier = androidx.compose.ui.layout.v.k(modifier)
                // The node must be created when inserting, or reused otherwise, before the measure
                // policy and local map are written to it by the two calls that follow.
                composer1.startReusableNode()

                if (composer1.inserting) {
                    composer1.createNode(nodeFactory)
                } else {
                    composer1.useNode()
                }

                androidx.compose.runtime.c.Q(composer1, measurePolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.c.Q(composer1, localMap, androidx.compose.ui.node.j.e)

                val setKeyHash = androidx.compose.ui.node.j.g
                // The key hash is written on first insertion, or again when the remembered value
                // differs from the current compositeKeyHash.
                if (composer1.inserting || composer1.rememberedValue() != compositeKeyHash) {
                    HashCombiner.updateKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKeyHash)
                }

                materializedModifier.invoke(androidx.compose.runtime.SkippableUpdater<Any?>(composer1), composer1, 0)
                composer1.startReplaceableGroup(2058660585)

                // Content receives the stored target state d, not the transition's current state.
                content.invoke(targetState, composer1, 0)

                // The node and the groups started with keys 733328855, -1323940314 and 2058660585
                // have no end call in this method except this one.
                HashCombiner.endGroups(composer1, false, true, false, false)
            }

            1 -> {
                val composer = first as androidx.compose.runtime.Composer
                (second as Number).toInt()
                // Mode 1 ignores the change flags it receives and passes the stored values, with
                // androidx.compose.runtime.c.U(1), to kotlin.math.a.b.
                kotlin.math.a.b(
                    b as Function0<*>,
                    c_2 as androidx.compose.ui.n,
                    d as com.payu.india.Payu.b,
                    e_2 as Function2<Any?, Any?, Any?>,
                    composer,
                    androidx.compose.runtime.c.U(1)
                )
            }

            else -> {
                val composer = first as androidx.compose.runtime.Composer
                (second as Number).toInt()
                // All remaining modes pass the stored values, with the fixed flag value 3073, to
                // androidx.compose.material3.f.a.
                androidx.compose.material3.f.a(
                    b as androidx.compose.material3.a,
                    c_2 as androidx.compose.material3.h,
                    d as androidx.compose.material3.k,
                    e_2 as androidx.compose.runtime.internal.ComposableLambda,
                    composer,
                    3073
                )
            }
        }
    }
}
