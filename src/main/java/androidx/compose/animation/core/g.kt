/*
 * Bundles many unrelated deferred actions into one Function0. invoke switches on kind, casts
 * target and argument to the types that branch needs, runs the action, and returns either a
 * computed value or Unit. Kinds 0 to 25 each have their own branch, and any other kind falls back
 * to selectProxies, which builds a proxy list for an okhttp3.HttpUrl argument. The branches reach
 * into Compose UI internals, Android storage and views, navigation, window layout and payment
 * checkout objects. Apart from a few static fields used in the payment branches, they act only on
 * the objects passed in. The three fields are fixed at construction, so an instance repeats the
 * same action each time it runs, and objects that do not match the kind fail with a
 * ClassCastException.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo

import androidx.compose.material.t1
import androidx.compose.ui.platform.I0
import androidx.compose.ui.platform.J0
import androidx.compose.ui.platform.R0
import androidx.compose.ui.platform.T0
import androidx.lifecycle.Lifecycle

import com.payu.base.models.BaseApiLayer
import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SimpleStatusBottomSheetData

import java.io.File
import java.net.Proxy
import okhttp3.internal.toImmutableList
import java.net.URI
import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Deferred action: [kind] selects what is done with [target] and [argument] when invoked.
 */
class g(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Proxies to try for the URI of [argument], falling back to a direct connection.
     */
    fun selectProxies(): List<*> {
        // The argument must be an okhttp3.HttpUrl, because java.net.ProxySelector works on a
        // java.net.URI and not on the URL type.
        val uri: URI = (argument as okhttp3.HttpUrl).toUri()
        // A URI without a host cannot be matched against proxy rules, so the selector is never
        // asked and a single direct connection is offered.
        if (uri.host == null) {
            return okhttp3.internal.immutableListOf(Proxy.NO_PROXY)
        }
        // ProxySelector.select may return an empty list, and the code below also guards against
        // null.
        val proxies = (target as com.payu.india.Model.L).e_2.proxySelector.select(uri)
        // A selector result that is null or empty falls through to the same single NO_PROXY list
        // as a hostless URI, so callers always get at least one entry to try.
        if (proxies != null && !proxies.isEmpty()) {
            // The selector's list is copied into an immutable list, so later changes to it by the
            // selector cannot change what the caller iterates.
            return proxies.toImmutableList()
        }
        return okhttp3.internal.immutableListOf(Proxy.NO_PROXY)
    }

    /**
     * kind picks the branch. Any value outside 0..25 falls through to proxy selection, which needs
     * an okhttp3.HttpUrl argument.
     */
    override fun invoke(): Any? {
        // Branches 2, 4, 5, 18, 19 and 22 return their own value and the default branch returns
        // the proxy list. Every other branch ends at the final return Unit.
        when (this.kind) {
            0 -> {
                val con = this.target as kotlinx.coroutines.channels.SendChannel<Any?>
                // trySend never suspends, and its ChannelResult is not checked, so when the
                // channel is full or closed the value is simply not delivered.
                con.trySend(this.argument)
            }
            // The result goes into the shared ObjectRef instead of being returned, so the code
            // that built this action reads it from the ref after invoke.
            1 -> {
                (this.target as Ref.ObjectRef<Any?>).element = androidx.compose.ui.node.f.o(
                    this.argument as androidx.compose.foundation.O,
                    androidx.compose.ui.layout.V.a
                )
            }
            2 -> {
                // Bounds supplied as the target win outright. They are computed only when the
                // target is null.
                val bounds = this.target as androidx.compose.ui.geometry.d?
                var bounds2: Any? = null
                if (bounds == null) {
                    var coordinates = (this.argument as androidx.compose.foundation.relocation.i).o
                    // Coordinates for which k() is false are treated exactly like missing
                    // coordinates, so no bounds are built from them.
                    if (coordinates == null || !coordinates.k()) {
                        coordinates = null
                    }
                    if (coordinates != null) {
                        val size = com.payu.crashlogger.d.l0(coordinates.p())
                        // The bounds combine the constant geometry.c.b with the size taken from
                        // the coordinates' p(), passed through d.l0.
                        bounds2 = android.support.v4.media.session.a.a(androidx.compose.ui.geometry.c.b, size)
                    }
                } else {
                    bounds2 = bounds
                }
                // Null results when no bounds were supplied and no usable coordinates exist, so
                // callers must handle a null return.
                return bounds2
            }
            3 -> {
                val checker = this.target as androidx.compose.ui.text.input.v
                val state = this.argument as androidx.compose.runtime.MutableState<androidx.compose.ui.text.input.v>
                // The state is written only when field b differs (compared through y.a) or field c
                // differs. An equal value leaves the state untouched, so nothing observing it is
                // notified.
                if ((!androidx.compose.ui.text.y.a(checker.b, state.value.b))
                        || checker.c != state.value.c) {
                    state.value = checker
                }
            }
            4 -> {
                val state = this.target as androidx.compose.foundation.text.C0
                // The callback u receives an m built from the argument's d field. The branch then
                // reports true so the caller sees the request as handled.
                state.u.invoke(androidx.compose.ui.text.input.m((this.argument as androidx.compose.ui.text.input.n).d))
                return true
            }
            5 -> {
                // Computes a position for the selection handle. Every case that lacks data (no
                // layout, empty text, no handle, no inner layout or text) yields the constant
                // geometry.c.d, and it is wrapped in a geometry.c like any real position.
                val coordinates = this.target as androidx.compose.foundation.text.selection.P
                // The high 32 bits of this packed value serve below as a width-like threshold.
                val konst = (this.argument as androidx.compose.runtime.MutableState<androidx.compose.ui.unit.k>).value.a

                val textLayoutResult = coordinates.g()
                val position: Long
                if (textLayoutResult != null) {
                    val offset = textLayoutResult.a_3
                    var value: androidx.compose.ui.text.g? = null
                    val innerTextFieldCoordinates = coordinates.d_2
                    if (innerTextFieldCoordinates != null) {
                        value = innerTextFieldCoordinates.a.b as androidx.compose.ui.text.g?
                    }

                    // Empty text is handled like missing text, and the position falls back to c.d.
                    if (value != null && value.a.length != 0) {
                        val handle = coordinates.o_2.value as androidx.compose.foundation.text.L?
                        val handleIndex = if (handle == null) {
                            -1
                        } else {
                            // The handle enum is turned into a small index through the generated
                            // switch table. A null handle becomes -1, which skips the lookup.
                            androidx.compose.foundation.text.selection.T.`$SwitchMap$androidx$compose$foundation$text$L`[handle.ordinal]
                        }
                        if (handleIndex != -1) {
                            val selection: Long
                            // Indexes 1 and 2 take the high 32 bits of the packed range i().b and
                            // index 3 takes the low 32 bits. For b = (5L shl 32) or 9, indexes 1
                            // and 2 give 5 and index 3 gives 9. Any other index throws
                            // NoWhenBranchMatchedException.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw kotlin.NoWhenBranchMatchedException()
                                }
                                selection = coordinates.i().b and 0xffffffffL
                            } else {
                                selection = coordinates.i().b shr 32
                            }
                            val selectableOffset = selection.toInt()
                            val textLayoutResult1 = coordinates.d_2?.d()
                            if (textLayoutResult1 != null) {
                                val text = coordinates.d_2?.a?.b as androidx.compose.ui.text.g?
                                if (text != null) {
                                    // The offset is first mapped from original to transformed text
                                    // through coordinates.b. Then a.l receives it together with 0
                                    // and the text length, and the result gives the line to look
                                    // up.
                                    val transformedOffset = com.payu.olamoney.utils.a.l(
                                        coordinates.b.originalToTransformed(selectableOffset), 0, text.a.length
                                    )
                                    val x = androidx.compose.ui.geometry.c.d(textLayoutResult1.d(offset))
                                    val multiParagraph = textLayoutResult1.a_3
                                    val line = multiParagraph.f(transformedOffset)
                                    val startX = multiParagraph.h(line)
                                    val endX = multiParagraph.i(line)
                                    // x1 comes from a.k applied to x and the line's horizontal
                                    // extent, where min and max order the two edges from h(line)
                                    // and i(line) so the lower one is always passed first.
                                    val x1 = com.payu.olamoney.utils.a.k(x, min(startX, endX), max(startX, endX))
                                    // The threshold is half the high 32 bits of konst, using
                                    // integer division. With a high part of 41 the threshold is
                                    // 20, so x = 130 and x1 = 100 differ by 30 and the result is
                                    // c.d instead of a point.
                                    if (abs(x - x1) > (konst shr 32).toInt() / 2) {
                                        position = androidx.compose.ui.geometry.c.d
                                    } else {
                                        val startY = multiParagraph.k(line)
                                        // y is the vertical middle of the line: (d(line) -
                                        // k(line)) / 2 + k(line). For k = 10 and d = 30 this gives
                                        // 20, and the point packs x1 with that y.
                                        position = _COROUTINE.a.b(x1, (multiParagraph.d(line) - startY) / 2 + startY)
                                    }
                                } else {
                                    position = androidx.compose.ui.geometry.c.d
                                }
                            } else {
                                position = androidx.compose.ui.geometry.c.d
                            }
                        } else {
                            position = androidx.compose.ui.geometry.c.d
                        }
                    } else {
                        position = androidx.compose.ui.geometry.c.d
                    }
                } else {
                    position = androidx.compose.ui.geometry.c.d
                }
                return androidx.compose.ui.geometry.c(position)
            }
            6 -> {
                val anim = this.target as androidx.compose.material.A
                val spec = anim.m as androidx.compose.material.x
                // The value read for the argument is applied only when it is a real number. NaN
                // leaves k and l unchanged and skips h(null).
                val velocity = anim.d().d(this.argument)

                if (!velocity.isNaN()) {
                    // When the value is applied, k receives it and l is reset to 0.0f, and then
                    // h(null) runs, all before g.
                    val owner = spec.a
                    (owner.k as androidx.compose.runtime.MutableFloatState).floatValue = velocity
                    (owner.l as androidx.compose.runtime.MutableFloatState).floatValue = 0.0f
                    anim.h(null)
                }
                // g runs with the argument whether or not the value was NaN.
                anim.g(this.argument)
            }
            7 -> {
                val handler = this.target as t1
                // The argument replaces the handler's c field, with no check against the old
                // value.
                handler.c = this.argument as androidx.compose.ui.unit.b
            }
            8 -> {
                val set = this.target as androidx.collection.MutableScatterSet<*>
                // The composition receives one recordWriteOf call per element. A null element
                // fails at the non-null assertion.
                val node = this.argument as androidx.compose.runtime.ControlledComposition
                // Every element of the set is recorded as written, in the set's slot order.
                set.forEach { node.recordWriteOf(it!!) }
            }
            9 -> {
                val drawNode = this.target as androidx.compose.ui.draw.b
                // The draw node's p callback receives the argument cast to draw.c, and its result
                // is discarded.
                drawNode.p.invoke(this.argument as androidx.compose.ui.draw.c)
            }
            // Whatever G0() returns is stored in the ObjectRef, so the caller reads it there.
            10 -> {
                (this.target as Ref.ObjectRef<Any?>).element = (this.argument as androidx.compose.ui.focus.A).G0()
            }
            11 -> {
                // Walks the node chain of the target and merges every node that carries bit 8 into
                // the configuration held in the ObjectRef argument.
                val nodes = (this.target as androidx.compose.ui.node.F).y
                val tmp = this.argument as Ref.ObjectRef<Any?>
                // The aggregate mask d_2 on the chain's f_2 node is checked first. When no node
                // has bit 8, the whole walk is skipped.
                if (((nodes.f_2 as androidx.compose.ui.m).d_2 and 8) != 0) {
                    var child: androidx.compose.ui.m? = nodes.e as androidx.compose.ui.node.r0
                    while (child != null) {
                        // Only nodes whose own mask c_2 has bit 8 are entered. Others are passed
                        // over through e_2.
                        if ((child.c_2 and 8) != 0) {
                            var n: androidx.compose.ui.m? = child
                            var stack: androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.m?>? = null

                            while (n != null) {
                                if (n is androidx.compose.ui.node.q0) {
                                    // When G() is true, a fresh semantics.j with c set to true
                                    // replaces the ref's content, so later merges go into this new
                                    // configuration.
                                    if (n.G()) {
                                        val config = androidx.compose.ui.semantics.j()
                                        tmp.element = config
                                        config.c = true
                                    }
                                    // q0() being true sets flag b on whatever configuration the
                                    // ref holds at this point.
                                    if (n.q0()) {
                                        (tmp.element as androidx.compose.ui.semantics.j).b = true
                                    }
                                    // l0 merges the node into the current configuration in the
                                    // ref.
                                    n.l0(tmp.element as androidx.compose.ui.semantics.j)
                                } else if ((n.c_2 and 8) != 0 && n is androidx.compose.ui.node.n) {
                                    // A delegating node has its delegate list scanned through o
                                    // and then f_2, counting only delegates with bit 8.
                                    var element: androidx.compose.ui.m? = n.o
                                    var subnodeCount = 0
                                    while (element != null) {
                                        if ((element.c_2 and 8) != 0) {
                                            subnodeCount++
                                            if (subnodeCount == 1) {
                                                n = element
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created lazily with capacity 16, so
                                                    // the common single-delegate case allocates nothing.
                                                    stack = androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.m?>(16)
                                                }
                                                if (n != null) {
                                                    stack.add(n)
                                                    n = null
                                                }
                                                stack.add(element)
                                            }
                                        }
                                        element = element.f_2
                                    }

                                    if (subnodeCount == 1) {
                                        // With exactly one match the inner loop goes on straight
                                        // into that delegate, skipping the f.e call below.
                                        continue
                                    }
                                }
                                // n is replaced by f.e(stack) whenever the node was not continued
                                // into directly, and the inner loop ends once that yields null.
                                n = androidx.compose.ui.node.f.e(stack)
                            }
                        }
                        child = child.e_2
                    }
                }
            }
            12 -> {
                val n = this.target as androidx.compose.ui.node.O
                val layoutCoordinates = n.a()

                val lookaheadScope = layoutCoordinates.k_2?.h_2
                    ?: (androidx.compose.ui.node.f.B(n.a) as androidx.compose.ui.platform.w).getPlacementScope()
                val callbacks = this.argument as androidx.compose.ui.node.M
                val layerBlock = callbacks.A
                // When the callbacks carry no layer block, W.e places with B_2 and C alone.
                // Otherwise W.k places with the same values plus the block.
                if (layerBlock == null) {
                    androidx.compose.ui.layout.W.e(n.a(), callbacks.B_2, callbacks.C)
                } else {
                    androidx.compose.ui.layout.W.k(n.a(), callbacks.B_2, callbacks.C, layerBlock)
                }
            }
            13 -> {
                val effect = this.target as androidx.compose.ui.node.d0
                // F0 is called on the target with the argument cast to graphics.p.
                effect.F0(this.argument as androidx.compose.ui.graphics.p)
            }
            14 -> {
                val w = this.target as androidx.compose.ui.platform.w
                val holder = this.argument as androidx.compose.ui.viewinterop.o
                // The holder is first removed from the handler's layout without requesting a new
                // layout pass.
                w.`getAndroidViewsHandler$ui_release`().removeViewInLayout(holder)

                val layoutNodeToHolder = w.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()
                // The holder-to-node entry is removed first because its returned node is the key
                // of the reverse map. Removing both keeps the two maps in step.
                val layoutNode = w.`getAndroidViewsHandler$ui_release`().getHolderToLayoutNode().remove(holder)
                layoutNodeToHolder.remove(layoutNode)
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, so the detached holder goes back to
                // the default accessibility importance.
                holder.setImportantForAccessibility(0)
            }
            15 -> {
                val view = this.argument as androidx.compose.ui.platform.L
                val info = this.target as I0
                val currentGetter = info.e
                val newGetter = info.f
                val oldX = info.c
                val oldY = info.d
                // Each delta is the getter's current value minus the stored baseline, and it is 0
                // when the getter or the baseline is null. With a stored c of 10 and a getter that
                // now gives 25, newX is 15.
                val newX = if (currentGetter != null && oldX != null) {
                    ((currentGetter.a as Function0<*>).invoke() as Number).toFloat() - oldX
                } else {
                    0f
                }
                val newY = if (newGetter != null && oldY != null) {
                    ((newGetter.a as Function0<*>).invoke() as Number).toFloat() - oldY
                } else {
                    0f
                }

                // Bounds, invalidation and getter bookkeeping run only when at least one delta is
                // nonzero.
                if (newX != 0f || newY != 0f) {
                    val semanticsNodeId = view.w(info.a)
                    val staticValue = view.j().get(view.k_2) as J0?

                    if (staticValue != null) {
                        // An IllegalStateException while setting the screen bounds is caught so
                        // that the invalidate and the later steps still run.
                        try {
                            val m: AccessibilityNodeInfo? = view.l_2
                            if (m != null) {
                                m.setBoundsInScreen(view.b(staticValue))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }

                    // a_3 is invalidated whenever a delta is nonzero, even when no bounds were set
                    // above.
                    view.a_3.invalidate()

                    val layoutNodeWrapper = view.j().get(semanticsNodeId) as J0?
                    if (layoutNodeWrapper != null) {
                        val it = layoutNodeWrapper.a
                        if (it != null) {
                            val ownerScope = it.c
                            if (ownerScope != null) {
                                // Getters are stored per semantics node id in n_2 and o, and s is
                                // called only when the node wrapper, its a and its owner scope c
                                // all exist.
                                if (currentGetter != null) {
                                    view.n_2.put(semanticsNodeId, currentGetter)
                                }
                                if (newGetter != null) {
                                    view.o.put(semanticsNodeId, newGetter)
                                }
                                view.s(ownerScope)
                            }
                        }
                    }
                }

                // The baselines are refreshed after every call, even when no delta was found, so
                // the next call measures movement since this one. Each getter is invoked a second
                // time here.
                if (currentGetter != null) {
                    info.c = (currentGetter.a as Function0<*>).invoke() as Float?
                }
                if (newGetter != null) {
                    info.d = (newGetter.a as Function0<*>).invoke() as Float?
                }
            }
            16 -> {
                val c0 = this.target as androidx.compose.ui.platform.a
                // Removes the listener from the target view, so it no longer receives attach or
                // detach callbacks.
                c0.removeOnAttachStateChangeListener(this.argument as R0)
            }
            17 -> {
                val state = this.target as Lifecycle
                // Removes the observer from the lifecycle, so it no longer receives lifecycle
                // events.
                state.removeObserver(this.argument as T0)
            }
            18 -> {
                val context: Context = this.target as Context
                // Context.MODE_PRIVATE limits the preferences file to the calling app. The
                // argument string is the file name.
                return context.getSharedPreferences(this.argument as String, Context.MODE_PRIVATE)
            }
            19 -> {
                val context: Context = this.target as Context
                // The application context is used so the path does not depend on which context was
                // passed in. A name a of "settings" resolves to
                // files/datastore/settings.preferences_pb.
                return File(
                    context.getApplicationContext().getFilesDir(),
                    "datastore/" + (this.argument as androidx.datastore.preferences.a).a + ".preferences_pb"
                )
            }
            20 -> {
                val n = this.target as androidx.navigation.compose.n

                n.popBackStack(this.argument as androidx.navigation.n, false)
            }
            21 -> {
                val ctx = this.target as androidx.window.layout.b
                val adapter = ctx.c as androidx.window.layout.adapter.a
                adapter.b(this.argument as androidx.window.layout.i)
            }
            22 -> {
                // Fills the request parameters for the chosen payment option and returns the
                // result of x, w or v on the target, or null when a branch sets nothing.
                val checkPaymentHash2 = this.target as com.payu.checkoutpro.models.D
                val hashMap = this.argument as HashMap<String, String?>
                val apiPayU: BaseApiLayer = checkPaymentHash2.c
                val paramTag = checkPaymentHash2.a_3 as com.payu.paymentparamhelper.c
                val splitPaymentDetails = apiPayU.payUPaymentParams!!.splitPaymentDetails
                // Split payment details are copied only when they are present and non-empty. An
                // empty string leaves the parameters unchanged.
                if (splitPaymentDetails != null && splitPaymentDetails.length != 0) {
                    paramTag.setSplitPaymentDetails(apiPayU.payUPaymentParams!!.splitPaymentDetails)
                }
                // The hash is read once with the key from z() and is null when the map lacks that
                // key. Every setHash below uses this value.
                var decodedHash = hashMap[checkPaymentHash2.z()]
                Log.d(checkPaymentHash2.e, "PaymentType =" + checkPaymentHash2.f_2)
                val w: PaymentType? = checkPaymentHash2.f_2
                // A null payment type maps to -1, which matches no listed index and falls to the
                // final branch that expects a CardOption.
                val typeIndex = if (w != null) {
                    com.payu.checkoutpro.models.C.`$SwitchMap$com$payu$base$models$PaymentType`[w.ordinal]
                } else {
                    -1
                }
                var result: Any? = null
                when (typeIndex) {
                    1, 2, 3 -> {
                        val paymentOption = checkPaymentHash2.k_2 as PaymentOption
                        // Indexes 1 to 3 pass the raw map lookup straight to x without setting any
                        // parameters here.
                        result = checkPaymentHash2.x(paymentOption, hashMap[checkPaymentHash2.z()])
                    }

                    4 -> {
                        val walletOption = checkPaymentHash2.k_2 as WalletOption
                        decodedHash = hashMap[checkPaymentHash2.z()]
                        // Without a bankCode string in the wallet's other params, no parameters
                        // are set and the result stays null.
                        val bankCode = com.payu.checkoutpro.utils.g.n(
                            "bankCode", walletOption.getOtherParams() as? HashMap<String, Any>
                        ) as String?
                        if (bankCode != null) {
                            paramTag.setBankCode(bankCode)
                            paramTag.setPgAppVersion(walletOption.getPgAppVersion())
                            paramTag.setHash(decodedHash)
                            // The phone number is set only when non-empty, so an empty one never
                            // overwrites a phone set elsewhere.
                            if (walletOption.getPhoneNumber().isNotEmpty()) {
                                paramTag.setPhone(walletOption.getPhoneNumber())
                            }
                            result = checkPaymentHash2.w(walletOption)
                        }
                    }

                    5 -> {
                        val cardOption = checkPaymentHash2.k_2
                        // Saved cards send their token, alias, expiry, CVV and lookup id through
                        // w. Any other option is cast to CardOption and goes through v.
                        if (cardOption is SavedCardOption) {
                            paramTag.setCardToken(cardOption.getCardToken())
                            paramTag.setCardName(cardOption.getCardAlias())
                            paramTag.setExpiryYear(cardOption.getExpiryYear())
                            paramTag.setExpiryMonth(cardOption.getExpiryMonth())
                            paramTag.setCvv(cardOption.getCvv())
                            paramTag.setLookupId(cardOption.getLookupId())
                            paramTag.setHash(decodedHash)
                            // Standing-instruction parameters are added only when the payment
                            // parameters carry them, and they take the card type from the BIN
                            // info.
                            val payUSIParams: PayUSIParams? = apiPayU.payUPaymentParams!!.payUSIParams
                            if (payUSIParams != null) {
                                val siParams = com.payu.checkoutpro.models.D.y(payUSIParams)
                                siParams.cardType = cardOption.getCardBinInfo()?.getCardType()?.name
                                if (cardOption.getCardBinInfo()?.getCardCategory() != null) {
                                    siParams.cardCategory = cardOption.getCardBinInfo()?.getCardCategory()
                                } else {
                                    // The BIN category is used when present. Otherwise the scheme
                                    // is written under its own name, and a null or unlisted scheme
                                    // gives an empty category.
                                    siParams.cardCategory = when (cardOption.getCardBinInfo()?.getCardScheme()) {
                                        CardScheme.MAST -> "MAST"
                                        CardScheme.MAES -> "MAES"
                                        CardScheme.SMAE -> "SMAE"
                                        CardScheme.VISA -> "VISA"
                                        CardScheme.AMEX -> "AMEX"
                                        CardScheme.JCB -> "JCB"
                                        CardScheme.RUPAY -> "RUPAY"
                                        CardScheme.RUPAYCC -> "RUPAYCC"
                                        CardScheme.DINR -> "DINR"
                                        CardScheme.DISCOVER -> "DISCOVER"
                                        else -> ""
                                    }
                                }
                                paramTag.setSiParams(siParams)
                            }
                            // The card BIN is cleared for saved cards, so only the token
                            // identifies the card.
                            paramTag.setCardBin(null)
                            if (cardOption.getNetworkToken().isNotEmpty()) {
                                paramTag.setNetworkToken(cardOption.getNetworkToken())
                            }
                            result = checkPaymentHash2.w(cardOption)
                        } else {
                            val option = cardOption as CardOption
                            result = checkPaymentHash2.v(option, decodedHash)
                        }
                    }

                    6 -> {
                        val upiOption = checkPaymentHash2.k_2 as UPIOption
                        val bankCode = com.payu.checkoutpro.utils.g.n(
                            "bankCode", upiOption.getOtherParams() as? HashMap<String, Any>
                        ) as String?
                        if (bankCode != null) {
                            paramTag.setBankCode(bankCode)
                            paramTag.setHash(decodedHash)
                            // The VPA is sent for every bank code except "TEZOMNI".
                            if (bankCode != "TEZOMNI") {
                                paramTag.setVpa(upiOption.getVpa())
                            }
                            val payUSIParams: PayUSIParams? = apiPayU.payUPaymentParams!!.payUSIParams
                            if (payUSIParams != null) {
                                paramTag.setSiParams(com.payu.checkoutpro.models.D.y(payUSIParams))
                            }
                            result = checkPaymentHash2.w(upiOption)
                        }
                    }

                    7 -> {
                        val bankOtherParams = checkPaymentHash2.k_2?.getOtherParams() as? HashMap<String, Any?>
                        // Nothing is set unless the other params hold a string under bankCode.
                        if (bankOtherParams != null && bankOtherParams.containsKey("bankCode")
                                && (bankOtherParams["bankCode"] as? String) != null) {
                            // A "LAZYPAY" code, matched without regard to case, is sent through w
                            // with the hash. Any other code makes the option an EMIOption and goes
                            // through v.
                            if ("LAZYPAY".equals(bankOtherParams["bankCode"].toString(), ignoreCase = true)) {
                                val bankCode = bankOtherParams["bankCode"] as? String
                                paramTag.setBankCode(bankCode)
                                paramTag.setHash(decodedHash)
                                result = checkPaymentHash2.w(checkPaymentHash2.k_2)
                            } else {
                                val cardOption = checkPaymentHash2.k_2 as EMIOption
                                val params = cardOption.getOtherParams() as? HashMap<String, Any?>
                                if (params != null && params.containsKey("bankCode")
                                        && (params["bankCode"] as? String) != null) {
                                    val bankCode = params["bankCode"] as? String
                                    paramTag.setBankCode(bankCode)
                                    // The bank code is also written back onto the EMI option, so v
                                    // sees the same code as the parameters.
                                    cardOption.setBankCode(paramTag.getBankCode())
                                    result = checkPaymentHash2.v(cardOption, decodedHash)
                                }
                            }
                        }
                    }

                    8 -> {
                        val cardOption = checkPaymentHash2.k_2 as SodexoCardOption
                        val params2 = cardOption.getOtherParams() as? HashMap<String, Any>
                        val bankCode = com.payu.checkoutpro.utils.g.n("bankCode", params2) as String?
                        if (cardOption.isNewCard()) {
                            paramTag.setSaveSodexoCard(if (cardOption.getShouldSaveCard()) 1 else 0)
                            paramTag.setCardNumber(cardOption.getCardNumber())
                            paramTag.setExpiryMonth(cardOption.getExpiryMonth())
                            paramTag.setExpiryYear(cardOption.getExpiryYear())
                            paramTag.setCvv(cardOption.getCvv())
                            paramTag.setCardName(cardOption.getNameOnCard())
                            paramTag.setHash(decodedHash)
                        }
                        paramTag.setBankCode(bankCode)
                        paramTag.setHash(decodedHash)
                        if (cardOption.isNewCard()) {
                            paramTag.setSodexoSourceId("")
                        }
                        result = checkPaymentHash2.w(cardOption)
                    }

                    9 -> {
                        val paymentOption = checkPaymentHash2.k_2 as SodexoCardOption
                        val params2 = paymentOption.getOtherParams() as? HashMap<String, Any>
                        paramTag.setBankCode(com.payu.checkoutpro.utils.g.n("bankCode", params2) as String?)
                        paramTag.setHash(decodedHash)
                        // This branch also sends the wallet URN and load amount taken from the
                        // option.
                        paramTag.setWalletUrn(paymentOption.getWalletUrn())
                        paramTag.setLoadAmount(paymentOption.getLoadAmount())
                        result = checkPaymentHash2.w(paymentOption)
                    }

                    10 -> {
                        val paymentOption = checkPaymentHash2.k_2
                        if (paymentOption != null) {
                            val bankCode = com.payu.checkoutpro.utils.g.n(
                                "bankCode", paymentOption.getOtherParams() as? HashMap<String, Any>
                            ) as String?
                            if (bankCode != null) {
                                // Bank code, hash and a non-empty phone are set only when the
                                // option and its bankCode both exist. Otherwise the result stays
                                // null.
                                paramTag.setBankCode(bankCode)
                                paramTag.setHash(decodedHash)
                                if (paymentOption.getPhoneNumber().isNotEmpty()) {
                                    paramTag.setPhone(paymentOption.getPhoneNumber())
                                }
                                result = checkPaymentHash2.w(paymentOption)
                            }
                        }
                    }

                    11 -> {
                        val paymentOption = checkPaymentHash2.k_2
                        if (paymentOption != null) {
                            // The safe cast lets options of other types through, with a null load
                            // amount.
                            val paymentOptionCasted = paymentOption as? OlwPaymentOption
                            val loadAmount = paymentOptionCasted?.getLoadAmount()
                            paramTag.setLoadAmount(loadAmount)
                            result = checkPaymentHash2.x(paymentOption, decodedHash)
                        }
                    }

                    else -> {
                        // Index 0 and any index above 11 end here and need a CardOption, or the
                        // cast throws.
                        val cardOption = checkPaymentHash2.k_2 as CardOption
                        result = checkPaymentHash2.v(cardOption, decodedHash)
                    }
                }
                // Null when the chosen branch found no usable bank code or option.
                return result
            }
            23 -> {
                // Builds an error response from the response's D result and code, attaches a
                // quick-options list filled by e.c, and stores it in static fields of
                // gpay.utils.b.
                val quickOptionsModel = QuickOptionsModel()
                val checkPaymentHashResponse = this.target as com.payu.checkoutpro.models.c
                val response = this.argument as com.payu.india.Model.T
                val errorResponse = ErrorResponse()
                errorResponse.errorMessage = response.D?.getResult()
                errorResponse.errorCode = response.D?.getCode()
                quickOptionsModel.setErrorResponse(errorResponse)
                val quickOptionsList = ArrayList<PaymentMode>()
                com.payu.custombrowser.util.e.c(quickOptionsList)
                quickOptionsModel.setQuickOptionsList(quickOptionsList)
                // The response wraps target field i with the flag false and the quick-options
                // model, and its listener is stored in b.j.
                val defaultPaymentModeResponse = PayUApiResponse(checkPaymentHashResponse.i, false, quickOptionsModel)
                com.payu.gpay.utils.b.g = defaultPaymentModeResponse
                val listener = defaultPaymentModeResponse.getListener()
                com.payu.gpay.utils.b.j = listener
                // Only when b.f is set are the listener and the deferred b.i invoked, and then
                // both are cleared. Otherwise they stay stored in b.
                if (com.payu.gpay.utils.b.f != null) {
                    if (listener != null) {
                        listener.invoke(defaultPaymentModeResponse.getResponse())
                    }
                    val promiseDeferred = com.payu.gpay.utils.b.i

                    if (promiseDeferred != null) {
                        val emitterHolder = com.payu.gpay.utils.b.f
                        // The deferred receives b.f's response, cast to a list, rather than the
                        // response built here.
                        promiseDeferred.invoke(emitterHolder?.getResponse() as ArrayList<*>?)
                    }
                    com.payu.gpay.utils.b.j = null
                    com.payu.gpay.utils.b.i = null
                }
            }
            24 -> {
                val bottomSheetFragment = this.target as com.payu.ui.view.fragments.mpin.SimpleStatusBottomSheetFragment
                // The sheet is dismissed before any follow-up, so the follow-up runs after the
                // dismiss request.
                bottomSheetFragment.dismiss()

                val viewModel = bottomSheetFragment.viewModel

                if (viewModel != null) {
                    val statusData = this.argument as SimpleStatusBottomSheetData
                    // A pending post-delay action takes priority. The wallet path runs only when
                    // no action is set and the status reports MPIN success.
                    if (statusData.postDelayAction == null) {
                        if (statusData.isSetMPinSuccess) {
                            val apiLayer = SdkUiInitializer.apiLayer
                            val sdkInitialized = apiLayer?.payUPaymentParams

                            val amount = if (apiLayer != null && sdkInitialized != null) {
                                sdkInitialized.amount?.toDoubleOrNull() ?: 0.0
                            } else {
                                0.0
                            }

                            // The amount and balance are parsed as numbers, and missing or
                            // unparsable values count as 0.0. The wallet pays without a top-up only
                            // when the amount is strictly below the balance.
                            if (amount < (statusData.paymentOption.balance?.toDoubleOrNull() ?: 0.0)) {
                                // With an amount of 150 and a balance of 200 the second argument
                                // is false. With an equal amount and balance of 200 each, it is
                                // true.
                                viewModel.proceedWithWallet(statusData.paymentOption, false)
                            } else {
                                viewModel.proceedWithWallet(statusData.paymentOption, true)
                            }
                        }
                    } else {
                        val action = statusData.postDelayAction
                        action?.invoke()
                    }
                }
            }

            25 -> {
                val globalVault = this.target as com.payu.ui.viewmodel.PaymentViewModel

                // x receives the target with the value 255. Then the bottom sheet pair is
                // published through O and N0 is set to 0.
                com.payu.ui.viewmodel.PaymentViewModel.x(globalVault, 255)
                globalVault.O.setValue(Pair(com.payu.ui.f.globalvault_bottomsheet, null))
                globalVault.N0.setValue(0)

                val countDownTimer: CountDownTimer? = globalVault.a1
                if (countDownTimer != null) {
                    // Any running timer is cancelled before the new one starts, so the timer held
                    // in a1 is the only one this view model keeps running.
                    countDownTimer.cancel()
                }

                Log.d(globalVault.D, "showGlobalVaultResendOTPTimer")
                // The started timer is stored in a1, so the next call can cancel it. The offer
                // from the argument is stored in A1 after that.
                globalVault.a1 = com.payu.ui.viewmodel.t(globalVault, 0).start()
                globalVault.A1 = this.argument as OfferInfo
            }
            else -> return selectProxies()
        }
        // Reached by every branch that does not return its own value.
        return Unit
    }
}
