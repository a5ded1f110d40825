/*
 * Implements a one-argument lambda with two modes over captured values. Mode 0 places a placeable
 * at the sum of two packed Long offsets. Every other mode draws an outline through drawscope.d.H,
 * passing b and c through unchanged.
 */
package androidx.compose.animation

import kotlin.jvm.internal.Lambda

class b0(
    target: Any?,
    origin: Long,
    offset: Long,
    receiver: Any?,
    mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val a: Int = mode

    @JvmField
    val d_2: Any? = target

    @JvmField
    val b: Long = origin

    @JvmField
    val c: Long = offset

    @JvmField
    val e: Any? = receiver

    override fun invoke(it: Any?): Any? {
        when (a) {
            0 -> {
                val placementScope = it as androidx.compose.ui.layout.W
                val placeable = d_2 as androidx.compose.ui.layout.X
                val intOffset = androidx.compose.ui.unit.i.c
                val origin = this.b
                val offsetVector = this.c
                val layerBlock = this.e as androidx.activity.compose.g
                // Each coordinate is added separately from the high and low 32-bit halves. For
                // example, an origin of (10, 5) plus an offset of (3, 2) places the placeable at
                // (13, 7).
                androidx.compose.ui.layout.W.i(
                    placeable,
                    (origin shr 32).toInt() + (offsetVector shr 32).toInt(),
                    (origin and 0xffffffffL).toInt() + (offsetVector and 0xffffffffL).toInt(),
                    layerBlock
                )
                return Unit
            }

            else -> {
                val drawScope = it as androidx.compose.ui.node.H
                // drawScope.a() runs before the outline is drawn.
                drawScope.a()
                val outline = d_2 as androidx.compose.ui.graphics.n
                val draw = this.e as androidx.compose.ui.graphics.drawscope.e

                // b and c are passed as two raw Long values, together with 0.0f, the draw object
                // and the fixed value 104.
                androidx.compose.ui.graphics.drawscope.d.H(
                    drawScope,
                    outline,
                    this.b,
                    this.c,
                    0.0f,
                    draw,
                    104
                )
                return Unit
            }
        }
    }
}
