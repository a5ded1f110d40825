/*
 * Implements a one-argument lambda whose mode a_3 selects among unrelated jobs that use the stored
 * function b_2. Modes 0 to 5 unpack a Long whose high 32 bits and low 32 bits hold two ints, map
 * one of them through b_2 and rebuild a packed value. Mode 6 hands out a new id under a lock, and
 * mode 7 passes a view's stored binding to b_2. Modes 8 and above update one entry of the shared
 * payment list k.d_2, publish a response through the static fields b.g and b.j, and run its
 * listener.
 */
package androidx.compose.animation

import android.view.View
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SodexoCardOption
import kotlin.jvm.internal.Lambda

class Y(
    function: Function1<Any?, Any?>?,
    mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val a_3: Int = mode

    @JvmField
    val b_2: Function1<Any?, Any?>? = function

    override fun invoke(it: Any?): Any? {
        return when (a_3) {
            0, 2 -> {
                // For example, a packed value of 0x0000000A00000014 gives width 10 and height 20.
                // Only the width goes through b_2, and the height is passed on unchanged to d.F.
                val packedValue = (it as androidx.compose.ui.unit.k).a
                val width = (packedValue shr 32).toInt()
                val height = (packedValue and 0xffffffffL).toInt()
                val newWidth = (b_2!!.invoke(width) as Number).toInt()
                androidx.compose.ui.unit.k(
                    com.payu.crashlogger.d.F(newWidth, height)
                )
            }

            1, 3 -> {
                val packedValue = (it as androidx.compose.ui.unit.k).a
                val width = (packedValue shr 32).toInt()
                val height = (packedValue and 0xffffffffL).toInt()
                val newHeight = (b_2!!.invoke(height) as Number).toInt()
                androidx.compose.ui.unit.k(
                    com.payu.crashlogger.d.F(width, newHeight)
                )
            }

            4 -> {
                val packedValue = (it as androidx.compose.ui.unit.k).a
                val width = 0
                // Modes 4 and 5 compute the same value: the first component is fixed at 0 and the
                // second is b_2 applied to the low 32 bits. The result is wrapped in
                // androidx.compose.ui.unit.i instead of k.
                val x = com.payu.checkoutpro.utils.b.F(width, (b_2!!.invoke((packedValue and 0xffffffffL).toInt()) as Number).toInt())
                androidx.compose.ui.unit.i(x)
            }

            5 -> {
                val packedValue = (it as androidx.compose.ui.unit.k).a
                val width = 0
                val height = (b_2!!.invoke((packedValue and 0xffffffffL).toInt()) as Number).toInt()
                val x = com.payu.checkoutpro.utils.b.F(width, height)
                androidx.compose.ui.unit.i(x)
            }

            6 -> {
                val snapshotState = it as androidx.compose.runtime.snapshots.m
                // The counter is read and then incremented while holding the lock o.b, so the id
                // is the value before the increment. Two threads calling concurrently cannot
                // receive the same id.
                val uniqueId = synchronized(androidx.compose.runtime.snapshots.o.b) {
                    androidx.compose.runtime.snapshots.o.d++
                }
                val observer = b_2
                androidx.compose.runtime.snapshots.f(uniqueId, snapshotState, observer)
            }

            7 -> {
                val view = it as View
                val viewBinding =
                    view.getTag(androidx.compose.ui.viewbinding.a.binding_reference) as androidx.viewbinding.a?
                b_2!!.invoke(viewBinding)
                Unit
            }

            8 -> {
                val details = (it as com.payu.india.Model.T?)
                val paymentList = com.payu.checkoutpro.utils.k.d_2
                if (paymentList != null && !paymentList.isEmpty()) {
                    // Only the first entry of the required type is updated, because the loop
                    // breaks after handling it. A null or empty list skips the block, and the
                    // branch still returns Unit.
                    for ((index, mode) in com.payu.checkoutpro.utils.k.d_2!!.withIndex()) {
                        if (mode.type == PaymentType.CLOSED_LOOP_WALLET) {
                            val modes = com.payu.checkoutpro.utils.k.d_2
                            // The first element of optionDetail is used if it is of the expected
                            // card option type. Otherwise a new instance is created and stored in
                            // k.o_2.
                            val option = mode.optionDetail?.let {
                                if (it.isEmpty()) null else it[0]
                            } as? SodexoCardOption ?: SodexoCardOption()
                            com.payu.checkoutpro.utils.k.o_2 = option
                            option.setFetchedStatus(0)

                            val balance = details?.J?.b
                            // Fetched status becomes 1 only when the balance string is non-empty
                            // and parses as a Double. A null details object or an unparsable
                            // balance such as "abc" leaves the status at 0.
                            if (balance != null && balance.length != 0) {
                                val amount = details?.J?.b?.toDoubleOrNull()
                                if (amount != null) {
                                    com.payu.checkoutpro.utils.k.o_2.setBalance(details?.J?.b)
                                    com.payu.checkoutpro.utils.k.o_2.setFetchedStatus(1)
                                }
                            }

                            val optionList = ArrayList<PaymentOption>()
                            optionList.add(com.payu.checkoutpro.utils.k.o_2)
                            // The entry's option list is replaced by a new list holding only
                            // k.o_2.
                            mode.optionDetail = optionList

                            modes!![index] = mode
                            val model = QuickOptionsModel().apply {
                                setQuickOptionsList(com.payu.checkoutpro.utils.k.d_2)
                            }

                            val response = PayUApiResponse(b_2, false, model)
                            com.payu.gpay.utils.b.g = response
                            val listener = response.listener
                            // The listener is kept in the static field b.j only while it runs and
                            // is cleared afterwards. The response object itself stays in b.g.
                            com.payu.gpay.utils.b.j = listener
                            if (listener != null) {
                                listener.invoke(response.response)
                            }
                            com.payu.gpay.utils.b.j = null
                            break
                        }
                    }
                }
                Unit
            }

            else -> {
                val details = (it as com.payu.india.Model.T?)
                val paymentList = com.payu.checkoutpro.utils.k.d_2
                if (paymentList != null && !paymentList.isEmpty()) {
                    for ((index, mode) in com.payu.checkoutpro.utils.k.d_2!!.withIndex()) {
                        if (mode.type == PaymentType.SODEXO) {
                            val modes = com.payu.checkoutpro.utils.k.d_2
                            if (modes != null) {
                                // The whole matching entry is replaced by what k.p builds from
                                // details, and the updated list is then published the same way as
                                // in mode 8.
                                modes[index] = com.payu.checkoutpro.utils.k.p(details)
                            }
                            val model = QuickOptionsModel().apply {
                                setQuickOptionsList(com.payu.checkoutpro.utils.k.d_2)
                            }
                            val response = PayUApiResponse(b_2, false, model)
                            com.payu.gpay.utils.b.g = response
                            val listener = response.listener
                            com.payu.gpay.utils.b.j = listener
                            if (listener != null) {
                                listener.invoke(response.response)
                            }
                            com.payu.gpay.utils.b.j = null
                            break
                        }
                    }
                }
                Unit
            }
        }
    }
}
