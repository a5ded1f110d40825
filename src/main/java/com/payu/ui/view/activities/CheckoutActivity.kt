package com.payu.ui.view.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.ui.view.fragments.PaymentOptionFragment
import com.payu.ui.viewmodel.PaymentViewModel

/** The checkout screen: it holds the checkout's view model that its fragments and sheets share. */
class CheckoutActivity : FragmentActivity() {
    var paymentViewModel: PaymentViewModel? = null

    /** When the last payment option click was taken, to ignore repeats within a second (ClickDispatcher 19). */
    @JvmField var lastClickTime: Long = 0L

    /** A check box state of the checkout, mirrored by CheckedChangeListener mode 5. */
    @JvmField var S_2: Boolean = false

    /** Shows or hides the checkout's progress indicator (the view model's progressVisible). */
    fun showProgress(show: Boolean) {
        paymentViewModel?.progressVisible?.setValue(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        // The L1 screen, the checkout's first; later screens are added over it in the same content view.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentOptionFragment()).commit()
    }
}
