package com.payu.ui.model.models

import androidx.fragment.app.FragmentManager
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener

/** The kinds of row in the net-banking list besides the banks. */
sealed class AdapterViewSections {
    /** The global-vault login row: the logged-in phone and the session timer text. */
    class LoginSection(var timerString: String? = null, var phoneNumber: String? = null) : AdapterViewSections()

    /** The mandate (OTM) notice row. */
    class OTMMessageView(var title: String? = null, var subTitle: String? = null) : AdapterViewSections()

    /** The payer's third-party-validated (TPV) bank accounts. */
    class TpvAccountView(var accountInfoList: List<Any?>) : AdapterViewSections()

    /** The top banks of the list, shown as tiles above the other banks. */
    class TopBanks(
        var type: PaymentType,
        var topBankList: ArrayList<PaymentOption>,
        var paymentState: PaymentState? = null,
        var childFragmentManager: FragmentManager? = null,
        var onPaymentOptionSelectionListener: OnBankAdapterListener? = null,
        var onShowInfoCallback: OnOfferDetailsListener? = null
    ) : AdapterViewSections()

    /** An entry row (UPI collect, currency converter ...): text, icons and how it lays out. */
    class AddNewCard(
        var title: String? = null,
        var description: String? = null,
        var isClickable: Boolean = false,
        var isIconVisible: Boolean = false,
        var startDrawable: Int? = null,
        var endDrawable: Int? = null,
        var isCenterAlign: Boolean = false,
        var isArrowIcon: Boolean = false,
        var isClickableIconVisible: Boolean = false
    ) : AdapterViewSections()

    /** The bank search field. */
    class SearchSection : AdapterViewSections()

    /** The standing-instruction summary text. */
    class Summary(var summaryText: String) : AdapterViewSections()

    /** The offers row. */
    class Offer : AdapterViewSections()
}
