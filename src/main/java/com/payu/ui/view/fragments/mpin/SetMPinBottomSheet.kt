/*
 * Runs a bottom sheet where the user enters an OTP and a new MPIN (typed twice unless the action
 * is TOKENEXPIRED) for the payment option held in setMPinData. onViewCreated binds the views,
 * applies the configured primary color, caps each input with a length filter, and attaches text
 * watchers, click listeners and focus highlighting. It then subscribes to five LiveData streams of
 * the activity-scoped PaymentViewModel. validateInputs recomputes the action button's enabled
 * state and the inline error texts from the current field contents. setMPinData must be assigned
 * before the view is created; if it is null, no view is bound and only the observers are
 * registered.
 */
package com.payu.ui.view.fragments.mpin

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.base.models.ImageParam
import com.payu.base.models.MPinAction
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SetMPinData
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * Implements OnFocusChangeListener itself so one instance serves all three inputs, telling them
 * apart by view id.
 */
class SetMPinBottomSheet : BottomSheetDialogFragment(), View.OnFocusChangeListener {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance the hosting activity
     * and its other fragments obtain.
     */
    var viewModel: PaymentViewModel? = null

    var headerIcon: ImageView? = null
    var closeIcon: ImageView? = null
    var header: TextView? = null
    var subHeader: TextView? = null
    var enterOtpLabel: TextView? = null
    var subtitle2: TextView? = null
    var otpField: EditText? = null
    @JvmField var otpError: TextView? = null
    @JvmField var setMpinError: TextView? = null
    @JvmField var reEnterMpinError: TextView? = null
    @JvmField var reActionText: TextView? = null
    var enterMpinHeader: TextView? = null

    var enterMpinField: EditText? = null
    var reEnterMpinHeader: TextView? = null
    var reEnterMpinField: EditText? = null
    var actionButton: Button? = null
    @JvmField var progressScreen: LinearLayout? = null
    @JvmField var handleView: View? = null
    @JvmField var scrollView: ScrollView? = null
    @JvmField var actionContainer: LinearLayout? = null
    @JvmField var loaderView: AppCompatImageView? = null
    /**
     * Drives the whole sheet: bank name, OTP and MPIN lengths, texts and the MPinAction.
     * onViewCreated and validateInputs both read it, so it has to be set before the fragment's
     * view is created.
     */
    var setMPinData: SetMPinData? = null

    override fun getTheme(): Int {
        return R.style.PayU_BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the same theme getTheme returns and installs a listener that runs
        // when the sheet is shown.
        val dialog = BottomSheetDialog(requireContext(), R.style.PayU_BottomSheetDialogTheme)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, 2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.payu_mpin_setup_bottomsheet, container, false)
    }

    /**
     * Focus highlights an input's stroke in the configured primary color, falling back to the
     * library color resource; losing focus restores the default stroke. Views with any other id
     * are ignored.
     */
    override fun onFocusChange(view: View?, focusStatus: Boolean) {
        val focusViewId = view?.id
        when (focusViewId) {
            R.id.etOtpField -> {
                if (focusStatus) {
                    ViewUtils.updateStrokeColor(
                        requireActivity(), otpField, SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(requireContext(), otpField)
                }
            }

            R.id.etEnterMpin -> {
                if (focusStatus) {
                    ViewUtils.updateStrokeColor(
                        requireActivity(), enterMpinField, SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(requireContext(), enterMpinField)
                }
            }

            R.id.etReEnterMpin -> {
                if (focusStatus) {
                    ViewUtils.updateStrokeColor(
                        requireActivity(), reEnterMpinField, SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(requireContext(), reEnterMpinField)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails fast when the fragment has no activity, since every later step depends on the
        // shared view model.
        viewModel = activity?.let {
            ViewModelProvider(it).get(PaymentViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // All view binding and wiring happens only when setMPinData is present; the LiveData
        // observers below are registered either way.
        setMPinData?.let {
            headerIcon = view?.findViewById(R.id.ivHeaderIcon)
            closeIcon = view?.findViewById(R.id.ivCloseIcon)
            header = view?.findViewById(R.id.tvHeader)
            subHeader = view?.findViewById(R.id.tvSubHeader)
            enterOtpLabel = view?.findViewById(R.id.tvEnterOtp)
            view?.findViewById<TextView>(R.id.tvSubtitle1) //not used currently
            subtitle2 = view?.findViewById(R.id.tvSubtitle2)
            otpField = view?.findViewById(R.id.etOtpField)
            otpError = view?.findViewById(R.id.etError)
            setMpinError = view?.findViewById(R.id.etSetMpinError)
            reEnterMpinError = view?.findViewById(R.id.etReEnterMpinError)
            reActionText = view?.findViewById(R.id.tvReAction)

            enterMpinField = view?.findViewById(R.id.etEnterMpin)
            reEnterMpinHeader = view?.findViewById(R.id.tvReEnterMpinHeader)
            reEnterMpinField = view?.findViewById(R.id.etReEnterMpin)
            actionButton = view?.findViewById(R.id.btnAction)
            progressScreen = view?.findViewById(R.id.llProgressScreen)
            loaderView = view?.findViewById(R.id.payu_loader)
            handleView = view?.findViewById(R.id.viewHandle)
            scrollView = view?.findViewById(R.id.scrollView)
            actionContainer = view?.findViewById(R.id.llActionContainer)
            enterMpinHeader = view?.findViewById(R.id.tvEnterMpinHeader)


            // Attached before requestFocus at the end of this block, so the OTP field gets its
            // highlight as soon as the sheet opens.
            otpField?.onFocusChangeListener = this
            enterMpinField?.onFocusChangeListener = this
            reEnterMpinField?.onFocusChangeListener = this

            ViewUtils.updateBackgroundColor(
                requireContext(),
                actionButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )

            ViewUtils.updateBackgroundColor(
                requireActivity(),
                null,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )

            // The button starts disabled; validateInputs is what enables it once every input has
            // the required length.
            ViewUtils.disableView(actionButton)

            // With TOKENEXPIRED only one MPIN is entered, so the re-entry header and field are
            // removed from the layout.
            if (it.setMPinAction == MPinAction.TOKENEXPIRED) {
                reEnterMpinHeader?.visibility = View.GONE
                reEnterMpinField?.visibility = View.GONE
            }

            // The fallback drawable comes from the payment type, so a default image is available
            // for this payment option.
            val imageParam = ImageParam(
                it.paymentOption,
                false,
                Utils.getDefaultDrawable(it.paymentOption.paymentType)
            )

            // When apiLayer is null, no image is requested and the header icon keeps its layout
            // default.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                imageParam,
                com.google.android.material.snackbar.f(this, 9)
            )

            header?.text = it.bankName
            enterOtpLabel?.text = getString(R.string.payu_enter_otp)
            subtitle2?.text = Utils.getFormattedAmount(this.setMPinData?.currentBalance, requireContext())

            // Length filters stop typing beyond the configured length, so validateInputs only ever
            // has to test for input that is too short or exactly right. With otpLength 6, a
            // seventh digit is simply rejected.
            otpField?.filters = arrayOf(InputFilter.LengthFilter(it.otpLength))

            enterMpinField?.filters = arrayOf(InputFilter.LengthFilter(it.mPinLength))
            reEnterMpinField?.filters = arrayOf(InputFilter.LengthFilter(it.mPinLength))
            reActionText?.text = it.reActionText
            actionButton?.text = it.actionText
            enterMpinHeader?.text = it.setMPinText

            // Each input gets its own watcher, tagged with a distinct index.
            otpField?.addTextChangedListener(ClearTextWatcher(this, 0))
            enterMpinField?.addTextChangedListener(ClearTextWatcher(this, 1))
            reEnterMpinField?.addTextChangedListener(ClearTextWatcher(this, 2))

            if (setMPinData?.setMPinAction == MPinAction.TOKENEXPIRED) {
                // If subHeader is null, visibility is left as the layout defines it rather than
                // forced visible.
                it.subHeader?.let { subHeaderText ->
                    subHeader?.visibility = View.VISIBLE
                    subHeader?.text = subHeaderText
                }
            } else {
                subHeader?.visibility = View.GONE
            }

            // The same listener class serves the main action and the resend-style re-action text,
            // told apart by the trailing index.
            actionButton?.setOnClickListener(ActionClickListener(this, it, 0))

            reActionText?.setOnClickListener(ActionClickListener(this, it, 1))

            closeIcon?.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.dialog.DispatchingOnClickListener(this, 18))

            otpField?.requestFocus()
            // Back presses and taps outside the sheet no longer dismiss it, so the close icon is
            // the explicit way out.
            isCancelable = false
        }

        // Observers are bound to viewLifecycleOwner, so they are removed when this view is
        // destroyed and cannot touch stale views.
        viewModel?.stateLiveData?.observe(viewLifecycleOwner, OtpStateObserver(this, 0))

        viewModel?.stateLiveData2?.observe(viewLifecycleOwner, OtpStateObserver(this, 1))

        viewModel?.vaultLiveData?.observe(viewLifecycleOwner, OtpStateObserver(this, 2))

        viewModel?.stateLiveData3?.observe(viewLifecycleOwner, OtpStateObserver(this, 3))

        viewModel?.stateLiveData4?.observe(viewLifecycleOwner, OtpStateObserver(this, 4))

    }

    companion object {
        // Enables the action button and shows the OTP and MPIN errors for the current input
        @JvmStatic
        fun validateInputs(sheet: SetMPinBottomSheet) {
            with(sheet) {
                val otp = otpField?.text.toString()
                val enterMpin = enterMpinField?.text.toString()
                val reEnterMpin = reEnterMpinField?.text.toString()

                // A missing length in setMPinData counts as invalid, so the button stays disabled.
                val otpValid = setMPinData?.otpLength?.let { otp.length == it } ?: false
                val enterMpinValid = setMPinData?.mPinLength?.let { enterMpin.length == it } ?: false

                // TOKENEXPIRED has no re-entry field, so re-entry is treated as satisfied and the
                // match check reduces to the first MPIN's length check.
                val reEnterMpinValid =
                    if (setMPinData?.setMPinAction == MPinAction.TOKENEXPIRED) true else {
                        setMPinData?.mPinLength?.let { reEnterMpin.length == it } ?: false
                    }

                val mpinMatch =
                    if (setMPinData?.setMPinAction == MPinAction.TOKENEXPIRED) enterMpinValid else enterMpin == reEnterMpin

                if (otpValid && enterMpinValid && reEnterMpinValid && mpinMatch) {
                    ViewUtils.enableView(actionButton)
                } else {
                    ViewUtils.disableView(actionButton)
                }

                // Every error is hidden first and only re-shown if still applicable, so fixing an
                // input clears a stale message.
                otpError?.visibility = View.GONE
                val otpLength = otp.length
                // Errors appear only for non-blank OTPs in an unfocused field. For example, with
                // otpLength 6, "123" typed and focus moved to the MPIN field, 3 < 6, so the
                // valid-OTP message is shown. With focus still in the field, nothing is shown.
                // When otpLength is missing, the limit is 0 and no OTP error ever shows.
                if (otp.isNotBlank() && otpField?.hasFocus() != true &&
                    (otp.isBlank() || otpLength < (setMPinData?.otpLength ?: 0))
                ) {
                    otpError?.visibility = View.VISIBLE
                    otpError?.text = if (otpLength < (setMPinData?.otpLength ?: 0)) {
                        getString(R.string.please_enter_a_valid_otp)
                    } else {
                        getString(R.string.payu_otp_invalid)
                    }
                }

                val mPin = enterMpinField?.text.toString()
                val reEnterMPin = reEnterMpinField?.text.toString()
                val enterMPinValid = setMPinData?.mPinLength?.let { mPin.length == it } ?: false
                val reEnterMPinValid = setMPinData?.mPinLength?.let { reEnterMPin.length == it } ?: false
                val samePin = mPin == reEnterMPin
                setMpinError?.visibility = View.GONE
                reEnterMpinError?.visibility = View.GONE

                // With TOKENEXPIRED only the first MPIN can be wrong. A non-empty MPIN that is too
                // short gets the length message, which uses 4 when mPinLength is missing.
                if (setMPinData?.setMPinAction == MPinAction.TOKENEXPIRED) {
                    if (mPin.isNotEmpty()) {
                        if (enterMPinValid) {
                            setMpinError?.visibility = View.GONE
                        } else {
                            setMpinError?.text = if (mPin.length < (setMPinData?.mPinLength ?: 4)) {
                                getString(R.string.mpin_should_be_of_length, setMPinData?.mPinLength ?: 4)
                            } else {
                                getString(R.string.please_enter_a_valid_mpin)
                            }
                            setMpinError?.visibility = View.VISIBLE
                        }
                    }
                } else if (!enterMPinValid || !reEnterMPinValid || !samePin) {
                    // In the two-field flow, errors wait until both fields hold text, so the user
                    // is not warned while still filling in the second one.
                    if (mPin.isNotEmpty() && reEnterMPin.isNotEmpty()) {
                        // Length is checked before equality, and the length error goes under the
                        // first field. With mPinLength 4: "12" and "1234" give the length error
                        // under the first field; "1234" and "1235" pass the length check but
                        // differ, so the mismatch error shows under the re-entry field.
                        if (!samePin || mPin.length < (setMPinData?.mPinLength ?: 4)) {
                            if (mPin.length < (setMPinData?.mPinLength ?: 4)) {
                                setMpinError?.text =
                                    getString(R.string.mpin_should_be_of_length, setMPinData?.mPinLength ?: 4)
                                setMpinError?.visibility = View.VISIBLE
                            } else {
                                reEnterMpinError?.text = getString(R.string.mpin_and_re_enter_mpin_is_not_same)
                                reEnterMpinError?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

}
