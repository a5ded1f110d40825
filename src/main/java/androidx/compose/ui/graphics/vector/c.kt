package androidx.compose.ui.graphics.vector

import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.PaymentOptionFragment

/**
 * R8-merged (Boolean) -> Unit lambdas of the PayU checkout (kind picks the body and the screen
 * captured). Kind 22, the proceed of the rewards-consent sheet on the L1 screen: the payer's
 * answer (the consent box) is stored as the consent.
 */
class c(@JvmField val target: Any?, @JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        when (kind) {
            else -> {
                // Every kind runs this body; requireContext throws if the fragment is no longer
                // attached.
                val fragment = target as PaymentOptionFragment
                Utils.storeUserConsent(fragment.requireContext(), flag)
            }
        }
    }
}
