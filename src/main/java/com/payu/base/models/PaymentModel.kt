package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

/** A payment to make: the chosen option and the flow state it is in; screens get it as an argument. */
class PaymentModel() : Parcelable {
    var paymentOption: PaymentOption? = null
    var paymentFlowState: PaymentFlowState? = null

    /**
     * Reads in the order writeToParcel writes: the option, then the state's name.
     */
    private constructor(parcel: Parcel) : this() {
        paymentOption = parcel.readParcelable(PaymentOption::class.java.classLoader)
        // Only the state's name travels, so a flow state holding a null state reads back as no
        // flow state at all.
        parcel.readString()?.let { state ->
            paymentFlowState = PaymentFlowState().apply { paymentState = PaymentState.valueOf(state) }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(paymentOption, flags)
        dest.writeString(paymentFlowState?.paymentState?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentModel> {
        override fun createFromParcel(parcel: Parcel): PaymentModel = PaymentModel(parcel)

        override fun newArray(size: Int): Array<PaymentModel?> = arrayOfNulls(size)
    }
}
