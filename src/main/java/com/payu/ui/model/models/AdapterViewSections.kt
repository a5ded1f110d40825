package com.payu.ui.model.models

/** The kinds of row in the net-banking list besides the banks. */
sealed class AdapterViewSections {
    /** The global-vault login row: the logged-in phone and the session timer text. */
    class LoginSection(var timerString: String? = null, var phoneNumber: String? = null) : AdapterViewSections()

    /** The mandate (OTM) notice row. */
    class OTMMessageView(var title: String? = null, var subTitle: String? = null) : AdapterViewSections()
}
