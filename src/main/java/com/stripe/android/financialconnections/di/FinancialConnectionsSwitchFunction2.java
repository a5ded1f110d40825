/*
 * Gathers many two-argument lambdas into one Function2 class with no captured state, and the id
 * given at construction selects the branch. Most branches cast both arguments and forward them to
 * a static helper. Ids 21 to 28 carry inline bodies shaped as fold steps over CoroutineContext
 * elements: obj is the running accumulator, obj2 the next element, and each returns the new
 * accumulator. The cast types differ per id, so a caller must pair each id with arguments of
 * matching runtime types.
 */
package com.stripe.android.financialconnections.di;

import androidx.compose.ui.unit.j;

import com.stripe.android.link.injection.IntegrityRequestManagerModuleKt;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.forms.FormViewModel;
import com.stripe.android.paymentsheet.forms.PlaceholderHelper;
import com.stripe.android.paymentsheet.state.CustomerState;
import com.stripe.android.paymentsheet.utils.TestMetadataKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.ui.core.elements.FormItemSpec;
import com.stripe.android.ui.core.elements.SaveForFutureUseController;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController;
import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider;
import com.stripe.android.uicore.elements.TextFieldState;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.ThreadContextElement;

public final class FinancialConnectionsSwitchFunction2 implements Function2 {

    // Selects which lambda body invoke() dispatches to.
    public final int classId;

    public FinancialConnectionsSwitchFunction2(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Some branches unbox a Boolean argument (11, 12, 14, 15, 17 and 19), so a null in that
        // slot throws NullPointerException there. The other branches pass the boxed value on
        // unchanged.
        switch (this.classId) {
            case 0:
                return FinancialConnectionsSingletonSharedModule.a((String) obj, (Throwable) obj2);
            case 1:
                return IntegrityRequestManagerModuleKt.a((String) obj, (Throwable) obj2);
            case 2:
                return DefaultEmbeddedContentHelper.c((Boolean) obj, (Boolean) obj2);
            case 3:
                return SavedPaymentMethodMutator.d((CustomerState) obj, (PaymentMethodMetadata) obj2);
            case 4:
                return SavedPaymentMethodMutator.a((Boolean) obj, (List) obj2);
            case 5:
                return FormViewModel.a((Set) obj, (Set) obj2);
            case 6:
                return FormViewModel.b((Set) obj, (List) obj2);
            case 7:
                return PlaceholderHelper.b((FormItemSpec) obj, (FormItemSpec) obj2);
            case 8:
                return TestMetadataKt.a((String) obj, (String) obj2);
            case 9:
                return BaseSheetViewModel.e((Boolean) obj, (Boolean) obj2);
            case 10:
                return CvcController.c((TextFieldState) obj, (Boolean) obj2);
            case 11:
                {
                    // The arguments arrive in the reverse order of the helper's parameters. obj is
                    // the flag and obj2 the field value, so the code swaps them and unboxes the
                    // flag.
                    boolean booleanValue = (Boolean) obj;
                    return CvcController.e((TextFieldState) obj2, booleanValue);
                }
            case 12:
                {
                    boolean booleanValue = (Boolean) obj;
                    return CvcController.b((String) obj2, booleanValue);
                }
            case 13:
                return DefaultCardNumberController.i((TextFieldState) obj, (Boolean) obj2);
            case 14:
                {
                    boolean booleanValue = (Boolean) obj;
                    return DefaultCardNumberController.j((TextFieldState) obj2, booleanValue);
                }
            case 15:
                {
                    boolean booleanValue = (Boolean) obj;
                    return DefaultCardNumberController.n((String) obj2, booleanValue);
                }
            case 16:
                return DefaultCardNumberController.c((List) obj, (CardBrand) obj2);
            case 17:
                {
                    boolean booleanValue = (Boolean) obj;
                    return SaveForFutureUseController.a((String) obj2, booleanValue);
                }
            case 18:
                return SetAsDefaultPaymentMethodController.a((Boolean) obj, (Boolean) obj2);
            case 19:
                {
                    boolean booleanValue = (Boolean) obj;
                    return SetAsDefaultPaymentMethodController.b((String) obj2, booleanValue);
                }
            case 20:
                return DropdownMenuPositionProvider.a((j) obj, (j) obj2);
            case 21:
                {
                    // Builds a comma-separated string of elements, writing the first element alone
                    // and each later one after ", ". Example: folding elements printing as A and
                    // then B from an empty string gives "A" and then "A, B".
                    String accumulated = (String) obj;
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    return accumulated.length() == 0 ? element.toString() : accumulated + ", " + element;
                }
            case 22:
                {
                    // Adds the element to the context, keeping the continuation interceptor outermost.
                    CoroutineContext accumulated = (CoroutineContext) obj;
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    CoroutineContext result = element;
                    // minusKey drops any earlier element with the same key, so the new element
                    // replaces it rather than appearing twice. When nothing else remains, the
                    // element alone is the result.
                    CoroutineContext remaining = accumulated.minusKey(element.getKey());
                    EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                    if (remaining != empty) {
                        ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                        // The interceptor is re-added last so it stays outermost and
                        // quick to find.
                        ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                        if (interceptor == null) {
                            // With no interceptor in the remaining context, the element is simply
                            // appended to the right of what remains.
                            result = new CombinedContext(remaining, element);
                        } else {
                            CoroutineContext left = remaining.minusKey(interceptorKey);
                            // Avoids wrapping the empty context when the interceptor was the only
                            // one left.
                            if (left == empty) {
                                result = new CombinedContext(result, interceptor);
                            } else {
                                result = new CombinedContext(new CombinedContext(left, element), interceptor);
                            }
                        }
                    }
                    return result;
                }
            case 23:
                // True once any element is a CopyableThreadContextElement.
                return (Boolean) obj || obj2 instanceof CopyableThreadContextElement;
            case 24:
                // Ids 24 and 25 both add the element to the accumulated context with the library's
                // plus, which also merges by key.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 25:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 26:
                {
                    // Ignores obj2 and adds one to the running Integer, so a fold that starts from
                    // 0 returns the number of elements it visited.
                    int intValue = (Integer) obj;
                    return intValue + 1;
                }
            case 27:
                {
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    // Only ThreadContextElement elements change the accumulator; any other element leaves obj as it
                    // is.
                    if (element instanceof ThreadContextElement) {
                        Integer count;
                        // A non-Integer accumulator, such as an element stored by an earlier step,
                        // counts as 1. Starting from 0, the fold yields 0 with no
                        // ThreadContextElement, the element itself with exactly one, and a count
                        // of 2 or more otherwise.
                        if (obj instanceof Integer) {
                            count = (Integer) obj;
                        } else {
                            count = null;
                        }
                        int intValue;
                        if (count != null) {
                            intValue = count;
                        } else {
                            intValue = 1;
                        }
                        // A zero accumulator is replaced by the ThreadContextElement itself; otherwise the
                        // count goes up by one.
                        if (intValue == 0) {
                            obj = element;
                        } else {
                            obj = intValue + 1;
                        }
                    }
                    return obj;
                }
            case 28:
                {
                    // A fold that starts from null returns null when the context holds no
                    // ThreadContextElement.
                    ThreadContextElement found = (ThreadContextElement) obj;
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    // Keeps the first ThreadContextElement seen; later elements never replace a non-null result.
                    if (found == null) {
                        if (element instanceof ThreadContextElement) {
                            found = (ThreadContextElement) element;
                        } else {
                            found = null;
                        }
                    }
                    return found;
                }
            default:
                {
                    // Any id above 28 returns the first argument unchanged and ignores the second.
                    Object state = obj;
                    return state;
                }
        }
    }
}
