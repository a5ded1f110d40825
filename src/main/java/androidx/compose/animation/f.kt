/*
 * Runs one of several three-argument bodies depending on a_3, each casting p1, p2, p3 and the
 * captured b to the types it needs. Branches 0 and 5 take a layout.N, a layout.K and a unit.a and
 * return what v produces, while branches 1 to 4, 6 and 7 take a Composer, open balanced
 * replaceable groups and keep values in remembered slots between compositions. Branch 8 writes two
 * values through a SkippableUpdater. Branch 6 keeps one remembered B0 current and builds
 * f(animationState, 5), so the branch-5 instance reads the f field that branch 6 maintains. Branch
 * 9 handles a payment tile click inside PaymentOptionFragment, and branch 10 and the else branch
 * pass an EMI tenure choice to a card view model.
 */
package androidx.compose.animation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.F0
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.gestures.A0
import androidx.compose.foundation.text.B0
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.BnplOption
import com.payu.base.models.BottomSheetType
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.otpparser.OtpParser
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.PhoneUpiVerificationSheet
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.updatePriceDetails
import kotlin.jvm.internal.Lambda

// Several three-argument lambdas merged into one class: a_3 selects the body, b is the captured value.
class f(@JvmField val b: Any?, @JvmField val a_3: Int) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every branch casts its arguments without checks, so pairing an a_3 with arguments or a b
        // of another type ends in a ClassCastException instead of a returned value.
        when (a_3) {
            0 -> {
                val layout = p1 as androidx.compose.ui.layout.N
                val measurable = p2 as androidx.compose.ui.layout.K
                val constraints = p3 as androidx.compose.ui.unit.a
                // The a field of the constraints goes to x, and the result's a_3 and b_2 are
                // passed unchanged to v as width and height, so the reported size is exactly the
                // size of that result.
                val placeable = measurable.x(constraints.a)
                val width = placeable.a_3
                val height = placeable.b_2
                val measurePolicy = b as M
                // The fourth argument of v is e(0, placeable, measurePolicy), which carries both
                // the result of x and the captured b; the third argument is an empty map.
                return layout.v(width, height, emptyMap(), e(0, placeable, measurePolicy))
            }

            // Branch 1 ignores the value in p1 and returns b cast to
            // androidx.compose.animation.core.E, wrapped only in an empty replaceable group keyed
            // 438406499.
            1 -> {
                val label = p1 as androidx.compose.animation.core.m0
                val current = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                current.startReplaceableGroup(438406499)
                val contentAlignment = b as androidx.compose.animation.core.E
                current.endReplaceableGroup()
                return contentAlignment
            }

            // Branch 2 builds an androidx.compose.ui.n chain for the F0 held in b, using a
            // Vertical orientation and a coroutine scope that outlives recomposition.
            2 -> {
                val state = b as F0
                val chainedPointerInput = p1 as androidx.compose.ui.n
                val current = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // The three groups close in reverse order: -492369756 right after the remembered
                // slot is filled, 773894976 after the scope is read back, and 1478351300 just
                // before the return. An unbalanced start or end would corrupt the composer's group
                // structure.
                current.startReplaceableGroup(1478351300)
                // scrollLogic is computed once per pass and used twice: as an argument to A0.b
                // and, through its a(), as one link of the chain.
                val scrollLogic = androidx.compose.foundation.gestures.T.i(current)
                current.startReplaceableGroup(773894976)
                current.startReplaceableGroup(-492369756)
                var value: Any? = current.rememberedValue()
                // The coroutine scope holder is created only the first time, while the slot still
                // holds androidx.compose.runtime.Composer.Empty. Later passes reuse the stored instance, so
                // the scope survives recomposition.
                if (value === androidx.compose.runtime.Composer.Empty) {
                    val invocation = androidx.compose.runtime.c.y(current)
                    val compositionScopedCoroutineScopeCanceller = androidx.compose.runtime.c.x(invocation)
                    current.updateRememberedValue(compositionScopedCoroutineScopeCanceller)
                    value = compositionScopedCoroutineScopeCanceller
                }
                current.endReplaceableGroup()
                // scopeOf turns the remembered holder back into the scope that e(8, state,
                // coroutineScope) receives along with the F0.
                val coroutineScope = androidx.compose.runtime.c.scopeOf(value)
                current.endReplaceableGroup()
                val scrollingContainerNestedScrollConnection = e(
                    8,
                    state,
                    coroutineScope
                )
                val scrollableContainerThen: androidx.compose.ui.n = androidx.compose.ui.semantics.l.a(
                    androidx.compose.ui.k.a,
                    false,
                    scrollingContainerNestedScrollConnection
                )
                val orientation = androidx.compose.foundation.gestures.g0.Vertical
                val direction = current.consume(androidx.compose.ui.platform.k0.k) as androidx.compose.ui.unit.l
                val layoutDirection = androidx.compose.ui.unit.l.Ltr
                // A0.b gets the F0, the Vertical orientation, scrollLogic, two true flags, null
                // and the F0's c_2 field, starting from androidx.compose.ui.k.a.
                val onDragStartedImpl: androidx.compose.ui.n = A0.b(
                    androidx.compose.ui.k.a,
                    state,
                    orientation,
                    scrollLogic,
                    true,
                    true,
                    null,
                    state.c_2
                )
                val scrollingContainerElement = ScrollingLayoutElement(state)
                val scrollablePlus = androidx.compose.foundation.E.a
                // The parts are joined by successive h calls in a fixed order: the semantics.l.a
                // result, then E.c, then scrollLogic.a(), then the A0.b result, and
                // ScrollingLayoutElement(state) last.
                val scrollModifier = scrollableContainerThen.h(androidx.compose.foundation.E.c)
                    .h(scrollLogic.a())
                    .h(onDragStartedImpl).h(scrollingContainerElement)
                current.endReplaceableGroup()
                return scrollModifier
            }

            // Branch 3 returns a layout.B built from b, which is treated as a one-argument
            // function.
            3 -> {
                val state = p1 as androidx.compose.ui.n
                val current = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                current.startReplaceableGroup(-1608161351)
                // b serves as both the key given to changed and the argument of layout.B, so a new
                // function instance in b leads to a new layout.B.
                val scrollingContainerNestedScrollConnection =
                    b as (Any?) -> Any?
                current.startReplaceableGroup(1157296644)
                // A new layout.B is built only when changed reports that b differs from the
                // previous composition, or on the first pass while the slot is Empty. Otherwise
                // the stored instance is returned, so the caller gets the same object as long as b
                // is unchanged.
                val invalid = current.changed(scrollingContainerNestedScrollConnection)
                var value: Any? = current.rememberedValue()
                if (invalid || value === androidx.compose.runtime.Composer.Empty) {
                    value = androidx.compose.foundation.layout.B(scrollingContainerNestedScrollConnection)
                    current.updateRememberedValue(value)
                }
                current.endReplaceableGroup()
                val absolutePadding: androidx.compose.foundation.layout.B =
                    value as androidx.compose.foundation.layout.B
                current.endReplaceableGroup()
                return absolutePadding
            }

            // Branch 4 returns a layout.N built from the q0 captured in b, cached under the same
            // 1157296644 key pattern as branch 3.
            4 -> {
                val state = p1 as androidx.compose.ui.n
                val current = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                current.startReplaceableGroup(-1415685722)
                val current_2 = b as androidx.compose.foundation.layout.q0
                current.startReplaceableGroup(1157296644)
                // This works like branch 3: the stored value is rebuilt only when the check on b
                // reports true or the slot still holds androidx.compose.runtime.Composer.Empty.
                val invalid = current.changed(current_2)
                var value: Any? = current.rememberedValue()
                if (invalid || value === androidx.compose.runtime.Composer.Empty) {
                    value = androidx.compose.foundation.layout.N(current_2)
                    current.updateRememberedValue(value)
                }
                current.endReplaceableGroup()
                val paddingValuesModifier: androidx.compose.foundation.layout.N =
                    value as androidx.compose.foundation.layout.N
                current.endReplaceableGroup()
                return paddingValuesModifier
            }

            // Branch 5 is the layout body created by branch 6 through f(animationState, 5). It
            // reads the packed size from the B0 in b and passes a value bounded by the incoming
            // constraints to x.
            5 -> {
                val layout = p1 as androidx.compose.ui.layout.N
                val measurable = p2 as androidx.compose.ui.layout.K
                val constraints = (p3 as androidx.compose.ui.unit.a).a
                val e1 = androidx.compose.ui.k.a
                androidx.compose.foundation.layout.j0.b(e1, 0.0f, 3)
                val keyboardHideOnKeyEventModifier = b as B0
                // For example, if f holds 120 in the upper half and 40 in the lower, and the
                // bounds are 0 to 100 and 50 to 200, the upper value is coerced to 100 and the
                // lower to 50. coerceIn throws IllegalArgumentException if a lower bound exceeds
                // its upper bound.
                val keyboardHideOnKeyEventModifier_2 =
                    keyboardHideOnKeyEventModifier.f
                // width from the upper 32 bits, height from the lower 32 bits, each kept within the constraints
                val keyboardHideOnKeyEventModifier_3 = androidx.compose.ui.unit.a.a(
                    (keyboardHideOnKeyEventModifier_2 shr 32).toInt().coerceIn(
                        androidx.compose.ui.unit.a.j(constraints),
                        androidx.compose.ui.unit.a.h(constraints)
                    ),
                    0,
                    (keyboardHideOnKeyEventModifier_2 and 0xffffffffL).toInt().coerceIn(
                        androidx.compose.ui.unit.a.i(constraints),
                        androidx.compose.ui.unit.a.g(constraints)
                    ),
                    0,
                    10,
                    constraints
                )
                // x receives the bounded value, and the result's a_3 and b_2 go to v together with
                // F(placeable_2, 9).
                val placeable_2 = measurable.x(keyboardHideOnKeyEventModifier_3)
                return layout.v(
                    placeable_2.a_3,
                    placeable_2.b_2,
                    emptyMap(),
                    F(placeable_2, 9)
                )
            }

            // Branch 6 caches a style, a typeface state and a B0 holding a size computed by n0.b,
            // then returns a layout.v.i chain whose body is a branch-5 f that reads that size.
            6 -> {
                val keyboardHideOnKeyEventModifier = p1 as androidx.compose.ui.n
                val current = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                current.startReplaceableGroup(1582736677)
                // Density, font resolver and layout direction are read from k0.e, k0.h and k0.k.
                // Any change in them reaches the remembered values only through the changed checks
                // and the field comparison below.
                val density = current.consume(androidx.compose.ui.platform.k0.e) as androidx.compose.ui.unit.b
                val fontFamilyResolver = current.consume(androidx.compose.ui.platform.k0.h) as androidx.compose.ui.text.font.i
                val layoutDirection = current.consume(androidx.compose.ui.platform.k0.k) as androidx.compose.ui.unit.l
                val annotatedString = b as androidx.compose.ui.text.z
                current.startReplaceableGroup(511388516)
                // The infix or evaluates both operands, so changed is called for both keys on
                // every pass. Composer change tracking depends on each changed call running in the
                // same order every time, which a short-circuiting || would break.
                val booleanValue: Boolean =
                    (current.changed(annotatedString) or current.changed(layoutDirection))
                var style: Any? = current.rememberedValue()
                if (booleanValue || style === androidx.compose.runtime.Composer.Empty) {
                    // style is rebuilt by D from b and the layout direction whenever either of
                    // them changes.
                    style = com.payu.socketverification.util.a.D(annotatedString, layoutDirection)
                    current.updateRememberedValue(style)
                }
                current.endReplaceableGroup()
                val style_2 = style as androidx.compose.ui.text.z
                current.startReplaceableGroup(511388516)
                val fontChanged: Boolean =
                    (current.changed(fontFamilyResolver) or current.changed(style_2))
                var annotatedString_3: Any? = current.rememberedValue()
                if (fontChanged || annotatedString_3 === androidx.compose.runtime.Composer.Empty) {
                    // Missing style fields take defaults before resolution: font.u.m for a null
                    // weight, 0 for a null style and 1 for a null synthesis. The resolver then
                    // returns a State, which is cached until the resolver or style_2 changes.
                    val annotatedString_4 = style_2.a
                    val fontFamily = annotatedString_4.f
                    val fontWeight = annotatedString_4.c ?: androidx.compose.ui.text.font.u.m
                    val fontStyle = annotatedString_4.d?.a ?: 0
                    val fontSynthesis = annotatedString_4.e_2?.a ?: 1
                    annotatedString_3 = (fontFamilyResolver as androidx.compose.ui.text.font.k)
                        .b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    current.updateRememberedValue(annotatedString_3)
                }
                current.endReplaceableGroup()
                val typefaceState = annotatedString_3 as State<*>
                current.startReplaceableGroup(-492369756)
                // The B0 is created once and first filled from b rather than style_2. If D
                // returned a different value, the comparison below finds that d differs and
                // recomputes f with style_2 in the same pass.
                var abVerticalComposer: Any? = current.rememberedValue()
                if (abVerticalComposer === androidx.compose.runtime.Composer.Empty) {
                    val typeface = typefaceState.value
                    val sizeState = B0()
                    abVerticalComposer = sizeState
                    sizeState.a = layoutDirection
                    sizeState.b = density
                    sizeState.c = fontFamilyResolver
                    sizeState.d = annotatedString
                    sizeState.e = typeface
                    sizeState.f = androidx.compose.foundation.text.n0.b(annotatedString, density, fontFamilyResolver)
                    current.updateRememberedValue(abVerticalComposer)
                }
                current.endReplaceableGroup()
                val animationState = abVerticalComposer as B0
                val typeface = typefaceState.value
                // recompute the cached size only when one of its inputs changed
                if (layoutDirection != animationState.a || density != animationState.b ||
                    fontFamilyResolver != animationState.c || style_2 != animationState.d ||
                    typeface != animationState.e
                ) {
                    // The remembered B0 is changed in place and updateRememberedValue is not
                    // called again. Because the branch-5 lambda holds this same object, it sees
                    // the new f at its next measurement.
                    animationState.a = layoutDirection
                    animationState.b = density
                    animationState.c = fontFamilyResolver
                    animationState.d = style_2
                    animationState.e = typeface
                    animationState.f = androidx.compose.foundation.text.n0.b(style_2, density, fontFamilyResolver)
                }
                val observeSemantics: androidx.compose.ui.n =
                    androidx.compose.ui.layout.v.i(androidx.compose.ui.k.a, f(animationState, 5))
                current.endReplaceableGroup()
                return observeSemantics
            }

            // Branch 7 keeps a remembered size state and a U function built from it, and passes
            // the input n to d.h with a G that combines the two.
            7 -> {
                val modifier = p1 as androidx.compose.ui.n
                val current = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                current.startReplaceableGroup(1980580247)
                val animation = current.consume(androidx.compose.ui.platform.k0.e) as androidx.compose.ui.unit.b
                current.startReplaceableGroup(-492369756)
                var value: Any? = current.rememberedValue()
                if (value === androidx.compose.runtime.Composer.Empty) {
                    // The size starts at 0L and is stored once. The structural-equality policy
                    // passed here governs when later writes count as a change.
                    value = androidx.compose.runtime.mutableStateOf<Any?>(
                        androidx.compose.ui.unit.k(0L),
                        androidx.compose.runtime.structuralEqualityPolicy()
                    )
                    current.updateRememberedValue(value)
                }
                current.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val magnifierSize = value as androidx.compose.runtime.MutableState<Any?>
                val textFieldStateCopiedToClipboardEffect =
                    b as androidx.compose.foundation.text.selection.P
                // core.g receives the kind 5, the P captured in b and the size state; the result
                // is later bundled with key1 into G(3, sourceCenter, key1).
                val sourceCenter = androidx.compose.animation.core.g(5, textFieldStateCopiedToClipboardEffect, magnifierSize)
                current.startReplaceableGroup(-753410549)
                // Both changed calls run on every pass because or does not short-circuit. U is
                // rebuilt when the size state object or the value read from k0.e changes, and
                // reused otherwise.
                val changed: Boolean =
                    (current.changed(magnifierSize) or current.changed(animation))
                var abVerticalComposer: Any? = current.rememberedValue()
                if (changed || abVerticalComposer === androidx.compose.runtime.Composer.Empty) {
                    // U receives the density value, the same size state that core.g holds and the
                    // flag 1, so both sides share one MutableState.
                    abVerticalComposer = androidx.compose.foundation.text.selection.U(animation, magnifierSize, 1)
                    current.updateRememberedValue(abVerticalComposer)
                }
                val key1 = abVerticalComposer as Function1<*, *>
                current.endReplaceableGroup()
                val magnifierSpec = androidx.compose.foundation.text.selection.H.a_3
                val magnifier: androidx.compose.ui.n =
                    okhttp3.internal.platform.d.h(modifier, G(3, sourceCenter, key1))
                current.endReplaceableGroup()
                return magnifier
            }

            // Branch 8 receives a SkippableUpdater and a Composer and stores two values on the
            // node: the d.v result for b under j.d and the hashed composite key under j.g.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val layout = p1 as androidx.compose.runtime.SkippableUpdater<Any?>
                val current = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // compositeKeyHashCode is reduced with hashCode() before it is stored under j.g.
                val compositeKeyHash = current.compositeKeyHashCode.hashCode()
                // d.v gets the current composer and b cast to androidx.compose.ui.n, and its
                // result is written under j.d.
                val bb_3 = okhttp3.internal.platform.d.v(
                    current,
                    b as androidx.compose.ui.n
                )
                // update opens the 509942095 group on the node's composer. Each set writes only
                // while inserting or when the remembered value differs, so an unchanged
                // compositeKeyHash is not written again.
                layout.update {
                    set(bb_3, androidx.compose.ui.node.j.d)
                    set(compositeKeyHash, androidx.compose.ui.node.j.g)
                }
                return Unit
            }

            // Branch 9 takes the clicked view, the PaymentMode and the tile's position, and either
            // opens a PhoneUpiVerificationSheet or hands the choice to the view model, depending
            // on the payment type.
            9 -> {
                val ypPaymentsImageTextView = p1 as View
                val paymentMode = p2 as PaymentMode
                val optionPosition = (p3 as Number).toInt()
                (b as com.payu.ui.view.fragments.PaymentOptionFragment).run {
                    val bsActivity = activity
                    // With no activity nothing happens, not even analytics. With no network only
                    // showNetworkError runs, and no sheet or log call is made.
                    if (bsActivity != null) {
                        if (ViewUtils.isInternetAvailable(bsActivity)) {
                            val fragmentManager: FragmentManager = childFragmentManager
                            // The sheet is built with the child fragment manager and fragmentTag,
                            // and its title, type and offer listener are set before any
                            // type-specific fields.
                            val bsFrag = PhoneUpiVerificationSheet(fragmentManager, fragmentTag)
                            bsFrag.bnplTitleText = paymentMode.name
                            bsFrag.bottomSheetType = BottomSheetType.L1_BOTTOM_SHEET
                            bsFrag.offerApplyListener = this

                            // For a typed mode, both log calls use the CTA name from
                            // getCTANameValueForPaymentType and are skipped if that returns null.
                            // For an untyped mode, the fixed name Unlock Saved Options is used.
                            // logTilesData takes screen time before position, whereas
                            // logTilesDataForKibana takes position before screen time.
                            if (paymentMode.type != null) {
                                paymentMode.type
                                    ?.let {
                                        AnalyticsUtils.getCTANameValueForPaymentType(it)
                                    }?.let {
                                        AnalyticsUtils.logTilesData(
                                            requireContext(),
                                            it,
                                            "Tiles View Clicked",
                                            screenLoadTime,
                                            optionPosition
                                        )
                                    }

                                paymentMode.type?.let {
                                    AnalyticsUtils.getCTANameValueForPaymentType(it)
                                }?.let {
                                    AnalyticsUtils.logTilesDataForKibana(
                                        requireContext(),
                                        it,
                                        "Tiles View Clicked",
                                        optionPosition,
                                        screenLoadTime
                                    )
                                }
                            } else {
                                AnalyticsUtils.logTilesData(
                                    requireContext(),
                                    "Unlock Saved Options",
                                    "Tiles View Clicked",
                                    screenLoadTime,
                                    optionPosition
                                )
                                AnalyticsUtils.logTilesDataForKibana(
                                    requireContext(),
                                    "Unlock Saved Options",
                                    "Tiles View Clicked",
                                    optionPosition,
                                    screenLoadTime
                                )
                            }
                            // stateLiveData is written in the UPI and BNPL cases before showSheet,
                            // so the sheet opens with that value already set.
                            val bsData: MutableLiveData<Boolean> = bsFrag.stateLiveData
                            when (paymentMode.type) {
                                PaymentType.UPI -> {
                                    val upiOptions: java.util.ArrayList<PaymentOption>? =
                                        paymentMode.optionDetail
                                    val upi = if (upiOptions != null) upiOptions[0] else null
                                    val drawable: Drawable? = context?.resources
                                        ?.getDrawable(
                                            com.payu.ui.c.powered_by_upi,
                                            null as Resources.Theme?
                                        )
                                    // This cast requires optionDetail to be present with a
                                    // UPIOption as its first entry. The same entry is also kept
                                    // untyped as upi for paymentOption.
                                    val upiOptions2 = paymentMode.optionDetail?.get(0) as UPIOption
                                    bsFrag.upiId = ""
                                    bsFrag.verifiedUpiId = null
                                    // For UPI, the live flag starts false, while showEditIcon is set to true.
                                    bsData.value = false
                                    bsFrag.showEditIcon = true
                                    val hostContext: Context? = context
                                    // The hint comes from payu_enter_vpa_id and is null when the
                                    // fragment has no context.
                                    bsFrag.phoneHint = hostContext?.getString(com.payu.ui.g.payu_enter_vpa_id)
                                    // Both listeners capture this fragment and the UPIOption. The
                                    // click listener also carries optionPosition and the value 4.
                                    bsFrag.verificationListener = com.google.android.material.internal.q(15, this, upiOptions2)
                                    bsFrag.onClickListener = com.cashfree.pg.ui.hidden.checkout.dialog.WalletActionListener(this, optionPosition, 4, upiOptions2)
                                    bsFrag.logoDrawable = drawable
                                    bsFrag.paymentOption = upi
                                    bsFrag.validateApiListener = this
                                    // createSheet(true) runs only after every field is assigned,
                                    // so fields set later would not be part of the created sheet.
                                    bsFrag.createSheet(true).showSheet()
                                }

                                PaymentType.NB, PaymentType.EMI -> {
                                    val options: java.util.ArrayList<PaymentOption>? =
                                        paymentMode.optionDetail
                                    // The first entry of optionDetail is used, or null when the
                                    // list is absent. In that case bankImageUrl and paymentOption
                                    // are null, while the message text still comes from
                                    // l1OptionSubText.
                                    val emi = if (options != null) options[0] else null

                                    val str: String? = paymentMode.l1OptionSubText
                                    bsFrag.messageText = str
                                    bsFrag.bankImageUrl = emi?.imageURL
                                    // The click listener captures the fragment, the option, the
                                    // whole PaymentMode and the tile position.
                                    bsFrag.onClickListener = com.cashfree.pg.ui.hidden.checkout.dialog.DialogClickListener(this, emi, paymentMode, optionPosition)
                                    bsFrag.paymentOption = emi
                                    bsFrag.validateApiListener = this
                                    bsFrag.createSheet(true).showSheet()
                                }

                                PaymentType.BNPL -> {
                                    val bnplOptions: java.util.ArrayList<PaymentOption>? =
                                        paymentMode.optionDetail
                                    // The first entry must be a BnplOption. A null list reaches
                                    // the cast as null, and a non-nullable cast of null throws.
                                    val bnpl: BnplOption =
                                        (if (bnplOptions != null) bnplOptions[0] else null) as BnplOption
                                    val s1: String? = checkoutViewModel?.mobileNumber
                                    // If the view model has no phone number, or the option has
                                    // no image, the sheet still opens but without the text, image,
                                    // eligibility or callbacks set.
                                    if (s1 != null) {
                                        val imageURL = bnpl.imageURL
                                        if (imageURL != null) {
                                            // isEligible == true maps a null flag to false. For
                                            // example, a null flag leaves both the live value and
                                            // showEditIcon false, while true sets both to true.
                                            val eligible = bnpl.isEligible == true
                                            bsFrag.registeredPhone = s1
                                            bsFrag.showCancelFlag = true
                                            bsData.value = eligible
                                            bsFrag.showEditIcon = bnpl.isEligible == true
                                            bsFrag.bankImageUrl = imageURL
                                            bsFrag.verificationListener = com.google.android.material.internal.q(17, this, bnpl)
                                            // The BNPL click listener carries the value 3 and the
                                            // full PaymentMode, whereas the UPI one carries 4 and
                                            // the UPIOption.
                                            bsFrag.onClickListener = com.cashfree.pg.ui.hidden.checkout.dialog.WalletActionListener(this, optionPosition, 3, paymentMode)
                                        }
                                    }
                                    bsFrag.paymentOption = bnpl
                                    bsFrag.validateApiListener = this
                                    bsFrag.offerApplyListener = this
                                    bsFrag.createSheet(true).showSheet()
                                }

                                // Cards skip the bottom sheet. A new AddCardFragment is handed to the view model,
                                // tagged with initiated_from "Cards".
                                PaymentType.CARD -> {
                                    val emiFragment: Fragment = com.payu.ui.view.fragments.AddCardFragment()
                                    val bundle = Bundle()
                                    bundle.putSerializable("initiated_from", "Cards")
                                    emiFragment.arguments = bundle
                                    // loadFragment receives the new AddCardFragment with two null
                                    // arguments, and no sheet is shown for cards.
                                    checkoutViewModel?.loadFragment(emiFragment, null, null)
                                }

                                else -> {
                                    val viewModel: PaymentViewModel? = checkoutViewModel
                                    if (viewModel != null) {
                                        val hostActivity = requireActivity()
                                        // An existing OtpParser instance gets lifeCycleOnDestroy
                                        // first. getInstance is then called again, and that result
                                        // is what the view model stores.
                                        if (OtpParser.getInstance(hostActivity) != null)
                                            OtpParser.getInstance(hostActivity)
                                                ?.lifeCycleOnDestroy()
                                        viewModel.otpParser = OtpParser.getInstance(hostActivity)
                                    }
                                    // This runs even when checkoutViewModel is null, because the
                                    // safe call then does nothing.
                                    checkoutViewModel?.onOtherOptionSelected(paymentMode)
                                }
                            }
                        } else ViewUtils.showNetworkError(bsActivity)
                    }
                }
                return Unit
            }

            // Branch 10 passes an EMI tenure choice to the AddCardFragment's card view model and
            // also updates price details on its shared view model.
            10 -> {
                val s1 = p1 as EMIOption?
                val s2 = p2 as String?
                val s3 = p3 as String?
                val modelReference = b as com.payu.ui.view.fragments.AddCardFragment

                // The selection is forwarded to the card view model only when it is set. The view
                // model update below does not depend on it.
                modelReference.cardViewModel?.onEmiTenureSelected(s1, s2, s3)
                val viewModel: PaymentViewModel? = modelReference.sharedViewModel
                if (viewModel != null) {
                    // When s1 or a nested field is null, additionalCharge is passed as null and
                    // both GST values as 0.0. The flat GST comes from cardBinInfo, while the
                    // percentage comes from s1 itself. For example, a null s1 gives null, 0.0, 0.0
                    // with isEmiEnabled true.
                    val merchantContactCharge: Double? = s1?.additionalCharge
                    val cardGSTFlatValue: Double = s1?.cardBinInfo?.gstFlatValue ?: 0.0
                    val cardGSTPercentageValue: Double = s1?.gstPercentageValue ?: 0.0
                    // isEmiEnabled is passed as true even when s1 is null, so choosing no tenure
                    // still updates prices in EMI mode.
                    viewModel.updatePriceDetails(
                        additionalCharge = merchantContactCharge, gstValue = cardGSTFlatValue,
                        gstPercentage = cardGSTPercentageValue, isEmiEnabled = true
                    )
                }
                return Unit
            }

            else -> {
                // This branch handles every a_3 value other than 0 to 10, and it expects b to be a
                // CardTenureFragment.
                val s1 = p1 as EMIOption?
                val s2 = p2 as String?
                val s3 = p3 as String?
                val modelReference = b as com.payu.ui.view.fragments.CardTenureFragment

                // Unlike branch 10, this branch only informs the CardTenureFragment's card view
                // model and does not update price details.
                modelReference.cardViewModel?.onEmiTenureSelected(s1, s2, s3)
                return Unit
            }
        }
    }
}
