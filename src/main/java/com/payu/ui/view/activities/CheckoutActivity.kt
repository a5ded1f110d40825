package com.payu.ui.view.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.ui.viewmodel.PaymentViewModel

/** The checkout screen: it holds the checkout's view model that its fragments and sheets share. */
class CheckoutActivity : FragmentActivity() {
    var paymentViewModel: PaymentViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
    }
}
