/*
 * Implements a Compose lambda that re-invokes a composable with the values captured at
 * construction and the stored flags b. Mode 0 calls H.h, and every other mode calls a stored
 * ComposableLambda. In both branches the flags received in the second argument are read but not
 * used.
 */
package androidx.compose.animation

import kotlin.jvm.internal.Lambda

class Q(
    transition: Any?,
    modifier: Any?,
    spec: Any?,
    transform: Any?,
    content: Any?,
    changedFlags: Int,
    mode: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    @JvmField
    val a: Int = mode

    @JvmField
    val c_2: Any? = transition

    @JvmField
    val d: Any? = modifier

    @JvmField
    val e: Any? = spec

    @JvmField
    val f: Any? = transform

    @JvmField
    val g: Any? = content

    @JvmField
    val b: Int = changedFlags

    override fun invoke(first: Any?, second: Any?) {
        when (a) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                val flags = (second as Number).toInt()
                // In this branch the low bit is set on b before androidx.compose.runtime.c.U is
                // applied.
                val baseFlags = b or 1
                H.h(
                    c_2 as androidx.compose.animation.core.s0,
                    d as androidx.compose.ui.n,
                    e as androidx.compose.animation.core.E,
                    f as Function1<Any?, Any?>,
                    g as Function3<Any?, Any?, Any?, Any?>,
                    composer,
                    androidx.compose.runtime.c.U(baseFlags)
                )
                return
            }

            else -> {
                val composer = first as androidx.compose.runtime.Composer
                val flags = (second as Number).toInt()
                val lambda = c_2 as androidx.compose.runtime.internal.ComposableLambda
                // In this branch U is applied to b first and the low bit is set on its result,
                // which is the reverse of the order used in mode 0.
                val baseFlags = androidx.compose.runtime.c.U(b) or 1
                lambda.invoke(
                    d,
                    e,
                    f,
                    g,
                    composer,
                    baseFlags
                )
            }
        }
    }
}
