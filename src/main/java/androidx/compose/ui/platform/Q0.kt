package androidx.compose.ui.platform

import com.payu.ui.view.customViews.BottomSheetLauncher
import kotlin.jvm.internal.Ref

/**
 * R8-merged () -> Unit lambdas of the PayU checkout (kind picks the body). Kind 1, the close
 * callback of the rewards-consent sheet: the sheet the launcher in the ref holds is dismissed
 * (the ref is filled once the sheet exists, after this callback was built).
 */
class Q0(@JvmField val ref: Ref.ObjectRef<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        // The ref is read when the callback runs; a null launcher or sheet means nothing is
        // dismissed.
        when (kind) {
            else -> (ref.element as BottomSheetLauncher?)?.sheet?.dismiss()
        }
    }
}
