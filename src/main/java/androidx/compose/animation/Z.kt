/*
 * Holds package-level animation defaults and factory functions that build enter (g0) or exit (h0)
 * objects. Each factory wraps one component (L, i0 or t0) in a v0 at a fixed position and passes
 * an integer flag. The b_2 spec defined here is also the fallback spec used by U.
 */
@file:JvmName("Z")

package androidx.compose.animation

import androidx.compose.animation.core.E0
import androidx.compose.animation.core.w0

/**
 * Built from c.i and c.j; the converter read beside them is not passed to v0.
 */
@JvmField
val a_3: androidx.compose.animation.core.v0 = run {
    val first = c.i
    val second = c.j
    val converter = w0.a
    androidx.compose.animation.core.v0(first, second)
}

/**
 * The spec that U returns whenever the enter or exit side supplies none.
 */
@JvmField
val b_2: androidx.compose.animation.core.c0 = androidx.compose.animation.core.f.p(400.0f, null, 5)

@JvmField
val c_2: androidx.compose.animation.core.c0 = run {
    val packedValue = androidx.compose.ui.unit.i.c
    val threshold = E0.a
    val offset = com.payu.checkoutpro.utils.b.F(1, 1)
    androidx.compose.animation.core.f.p(400.0f, androidx.compose.ui.unit.i(offset), 1)
}

@JvmField
val d_2: androidx.compose.animation.core.c0 = run {
    val size = com.payu.crashlogger.d.F(1, 1)
    androidx.compose.animation.core.f.p(400.0f, androidx.compose.ui.unit.k(size), 1)
}

/**
 * The L built from the spec, alignment and transform is placed third among the five v0 arguments.
 */
fun a(
    expandFrom: androidx.compose.animation.core.E?,
    c1: androidx.compose.ui.c,
    transformSize: Function1<Any?, Any?>,
): g0 {
    return g0(
        v0(
            null,
            null,
            L(expandFrom, c1, transformSize),
            null,
            null,
            59
        )
    )
}

fun b(
    u: androidx.compose.animation.core.u0?,
    function: Function1<Any?, Any?>?,
    i1: Int,
): g0 {
    var spec: androidx.compose.animation.core.E? = u
    // Bit 1 of i1 replaces u with a spec built by f.p from 400.0f and a size made from (1, 1). Bit
    // 8 replaces function with c.n. For example, i1 = 9 sets both bits, so both arguments are
    // ignored.
    if ((i1 and 1) != 0) {
        val threshold = E0.a
        val size = com.payu.crashlogger.d.F(1, 1)
        spec = androidx.compose.animation.core.f.p(400.0f, androidx.compose.ui.unit.k(size), 1)
    }
    val alignment = androidx.compose.ui.a.j
    val transform = if ((i1 and 8) != 0) c.n else function
    return a(
        spec,
        if (alignment == androidx.compose.ui.a.h) androidx.compose.ui.a.b
        else if (alignment == alignment) androidx.compose.ui.a.f else androidx.compose.ui.a.d,
        Y(transform, 1)
    )
}

fun c(
    u: androidx.compose.animation.core.u0?,
    i1: Int,
): g0 {
    // Bit 1 of i1 replaces u with the same f.p(400.0f, null, 5) spec used for b_2.
    val spec = if ((i1 and 1) != 0) androidx.compose.animation.core.f.p(400.0f, null, 5) else u
    return g0(
        v0(
            i0(spec),
            null,
            null,
            null,
            null,
            62
        )
    )
}

fun d(
    u: androidx.compose.animation.core.u0?,
    i1: Int,
): h0 {
    val spec = if ((i1 and 1) != 0) androidx.compose.animation.core.f.p(400.0f, null, 5) else u
    return h0(
        v0(
            i0(spec),
            null,
            null,
            null,
            null,
            62
        )
    )
}

fun e(
    spec: androidx.compose.animation.core.c0,
    c2: androidx.compose.ui.c,
    function: Function1<Any?, Any?>,
): h0 {
    return h0(
        v0(
            null,
            null,
            L(spec, c2, function),
            null,
            null,
            59
        )
    )
}

fun f(
    spec: androidx.compose.animation.core.E,
    offset: Function1<Any?, Any?>,
): g0 {
    // Y mode 4 passes the low 32 bits of the input through offset and pairs the result with 0.
    val transform = Y(offset, 4)
    return g0(
        v0(
            null,
            t0(spec, transform),
            null,
            null,
            null,
            61
        )
    )
}
