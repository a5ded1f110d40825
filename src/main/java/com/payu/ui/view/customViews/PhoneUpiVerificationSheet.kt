/*
 * Drives a bottom sheet that collects and verifies either a mobile number or a UPI address before
 * payment. A caller sets the configuration fields, calls createSheet to get a launcher, and when
 * the sheet inflates, getInflatedView binds the views, applies colours and picks the first state:
 * a plain message, the verified UPI view or the phone view. The Verify button hands the typed
 * value to verificationListener with this sheet as the callback, and onResult then switches to the
 * success or error state. stateLiveData is shared by every state method: false sends
 * showPhoneNumber and showUpiSuccess back to the editable input.
 */
package com.payu.ui.view.customViews

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.payu.base.models.BottomSheetType
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.ColorResources
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.fragments.SavedCardsConsentClickListener

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Implements four callback interfaces, so the bottom sheet, the verification flow, focus changes
 * on the input and offer validation all call back into this one instance.
 */
class PhoneUpiVerificationSheet(
    internal val fragmentManager: FragmentManager,
    internal val fragmentTag: String,
) : RoundedCornerBottomSheet.OnBottomSheetListener,
    VerificationResultListener,
    View.OnFocusChangeListener,
    BottomSheetValidateResultListener {
    /**
     * When true, getInflatedView turns the save-card checkbox into a rewards consent toggle and
     * shows the cancel view; null or false leave both alone.
     */
    internal var rewardsConsentFlag: Boolean? = null
    internal var verificationListener: BottomSheetVerificationListener? = null
    internal var onClickListener: View.OnClickListener? = null
    internal var cancelListener: SavedCardsConsentClickListener? = null
    internal var logoDrawable: Drawable? = null
    internal var vectorIcon: ((Boolean) -> Unit)? = null
    internal var messageText: String? = null
    /**
     * Read only in phone mode: showPhoneInput puts it in the input and showPhoneNumber formats it
     * for display.
     */
    internal var registeredPhone: String? = null
    /**
     * Filled from a successful, non-empty verification result and shown as the name under the UPI
     * address.
     */
    internal var verifiedUpiId: String? = null
    /**
     * Null selects phone mode in showVerifyButton, showProgress and getVerificationObject;
     * non-null selects UPI mode and is overwritten with the typed text when verification starts.
     */
    internal var upiId: String? = null
    internal var bankImageUrl: String? = null
    internal var phoneHint: String? = null
    internal var bnplTitleText: String? = null
    /**
     * Needs 2 to 256 letters, digits, dots, hyphens or underscores, then @, then 2 to 64 letters;
     * matches() tests the whole string, so "ab@okbank" passes while "a@okbank" and "ab@bank1"
     * fail.
     */
    private val upiPattern: Pattern = Pattern.compile("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")
    /**
     * When true, Verify calls onPendingRetry with the displayed text instead of starting a new
     * verification.
     */
    internal var isPending = false

    internal var showEditIcon = true
    internal var imageParam: ImageParam? = null
    @JvmField
    internal var validateApiListener: BottomSheetValidateApiListener? = null
    @JvmField
    internal var paymentOption: PaymentOption? = null
    internal var bottomSheetType: BottomSheetType? = null
    internal var offerApplyListener: OfferApplyListener? = null
    internal var onCloseCallback: (() -> Unit)? = null
    internal var showCancelFlag: Boolean? = null
    internal var proceedButtonText: String? = null
    internal var cancelButtonText: String? = null
    /**
     * False means the sheet is in input mode; it is set true after a successful verification or
     * when a plain message is shown.
     */
    internal val stateLiveData = MutableLiveData<Boolean>()
    /**
     * These views are assigned only in getInflatedView, so calling any show method before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneAndUpiView: ConstraintLayout
    private lateinit var upiSuccessView: ConstraintLayout
    private lateinit var phoneAndUpiEditView: ConstraintLayout
    internal lateinit var progressBar: ProgressBar
    internal lateinit var verifyButton: TextView
    private lateinit var phoneAndUpiText: TextView
    private lateinit var bnplTitle: TextView
    private lateinit var upiNameText: TextView
    private lateinit var offerView: TextView
    private lateinit var messageView: TextView
    private lateinit var numberLabel: TextView
    private lateinit var errorPhoneText: TextView
    internal lateinit var toolTipImage: ImageView
    lateinit var bnplImage: ImageView
    private lateinit var editImage: ImageView
    private lateinit var greenTickView: View
    private lateinit var phoneAndUpiInput: EditText
    internal lateinit var proceedButton: Button
    private lateinit var cancelView: TextView
    private var saveCardSwitchLayout: RelativeLayout? = null
    internal var saveCardSwitch: CheckBox? = null

    /**
     * Registers this instance as the sheet listener, so getInflatedView and the attach and detach
     * hooks run on it; the same tag is later used to find the fragment that observes
     * stateLiveData.
     */
    internal fun createSheet(cancelable: Boolean): BottomSheetLauncher {
        val roundedCornerBottomSheet =
            RoundedCornerBottomSheet.newInstance(R.layout.bnpl_bottom_sheet_layout)
        roundedCornerBottomSheet.setListener(this)
        roundedCornerBottomSheet.isCancelable = cancelable
        return BottomSheetLauncher(fragmentManager, fragmentTag, roundedCornerBottomSheet)
    }

    /**
     * Resets to the editable state. If both registeredPhone and upiId are set, the UPI block runs
     * second, and its label, input type, length limit and text win.
     */
    internal fun showPhoneInput() {
        phoneAndUpiEditView.show()
        verifyButton.show()
        numberLabel.show()
        phoneAndUpiView.gone()
        errorPhoneText.gone()
        upiSuccessView.gone()
        offerView.gone()
        progressBar.gone()
        messageView.gone()
        stateLiveData.value = false

        registeredPhone?.let {
            numberLabel.text = numberLabel.context.getString(R.string.payu_registered_mobile_number)
            // The 10-character limit pairs with showVerifyButton, which reacts only at a length of
            // exactly 10.
            phoneAndUpiInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            phoneAndUpiInput.inputType = InputType.TYPE_CLASS_NUMBER
            phoneAndUpiInput.setText(it)
            if (it.isEmpty()) {
                ViewUtils.disableView(verifyButton)
            } else {
                ViewUtils.enableView(verifyButton)
            }
        }
        upiId?.let {
            phoneAndUpiInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            numberLabel.text = numberLabel.context.getString(R.string.payu_upi_id)
            phoneAndUpiInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
            phoneAndUpiInput.setText(it)
            if (it.isEmpty()) {
                ViewUtils.disableView(verifyButton)
            } else {
                // A pre-filled UPI address enables Verify only when it fully matches upiPattern.
                val matcher: Matcher = upiPattern.matcher(phoneAndUpiInput.text.toString())
                if (matcher.matches()) {
                    ViewUtils.enableView(verifyButton)
                } else {
                    ViewUtils.disableView(verifyButton)
                }
            }
            ViewUtils.showSoftKeyboard(phoneAndUpiInput)
        }

    }

    internal fun showPhoneNumber() {
        phoneAndUpiEditView.gone()
        numberLabel.gone()
        phoneAndUpiView.show()
        greenTickView.show()
        upiSuccessView.gone()
        messageView.gone()

        // A null state, which means it was never set, goes to the else branch and does not force
        // input.
        if (stateLiveData.value == false) {
            showPhoneInput()
        } else {
            registeredPhone?.let {
                // Inserts a hyphen after the fifth character when the number is longer than six:
                // "9876543210" becomes "98765-43210" and "1234567" becomes "12345-67", while six
                // or fewer characters are shown unchanged. A null registeredPhone falls through to
                // showPhoneInput.
                phoneAndUpiText.text = registeredPhone?.let {
                    when {
                        it.length > 6 -> registeredPhone!!.substring(0, 5) + "-" + registeredPhone!!.substring(
                            5,
                            it.length
                        )

                        else -> registeredPhone
                    }
                }
            } ?: showPhoneInput()
        }

    }

    /**
     * Shows the UPI address with its verified name. Both upiId and verifiedUpiId must be non-null,
     * or the sheet drops back to input.
     */
    internal fun showUpiSuccess() {
        phoneAndUpiEditView.gone()
        numberLabel.gone()
        phoneAndUpiView.show()
        greenTickView.gone()
        messageView.gone()
        upiSuccessView.show()

        if (showEditIcon) {
            editImage.show()
        } else {
            editImage.gone()
        }
        if (stateLiveData.value == false) {
            showPhoneInput()
        } else {
            if (upiId != null && verifiedUpiId != null) {
                phoneAndUpiText.text = upiId
                upiNameText.text = verifiedUpiId
                if (InternalConfig.isOfferEnabled) {
                    // The no-argument Handler uses the calling thread's Looper, so this must run
                    // on a Looper thread; the runnable fires after 300 ms.
                    Handler().postDelayed(BottomSheetValidateRunnable(this@PhoneUpiVerificationSheet, 1),
                        300)
                }
            } else {
                showPhoneInput()
            }
        }
    }

    override fun bottomSheetAttach() {
    }

    /**
     * For BNPL and static QR sheets, removes an auto-applied offer when removeOfferIfNeeded allows
     * it, then resets both global flags so the next sheet starts from the defaults. Other types
     * and a null type leave the global state untouched.
     */
    override fun bottomSheetDetach() {
        when (bottomSheetType) {
            BottomSheetType.BNPL, BottomSheetType.UPI_STATIC_QR_BS -> {
                if (InternalConfig.selectedOfferInfo != null) {
                    if (InternalConfig.selectedOfferInfo?.isAutoApply == true) {
                        if (InternalConfig.removeOfferIfNeeded) {
                            offerApplyListener?.removeOffer(true)
                        }
                    }
                }
                InternalConfig.isPaymentOptionSelected = false
                InternalConfig.removeOfferIfNeeded = true
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        phoneAndUpiView = view.findViewById(ViewIds.clPhoneAndUPIView)
        numberLabel = view.findViewById(ViewIds.tvNumberLabel)
        progressBar = view.findViewById(ViewIds.pbPhoneAndUPI)
        verifyButton = view.findViewById(ViewIds.tvVerifyBtn)
        toolTipImage = view.findViewById(ViewIds.ivToolTipPhoneAndUPI)
        phoneAndUpiInput = view.findViewById(ViewIds.etPhoneAndUPI)
        bnplImage = view.findViewById(ViewIds.ivBnpl)
        messageView = view.findViewById(ViewIds.tvMessage)
        editImage = view.findViewById(ViewIds.ivEditPhoneAndUPI)
        bnplTitle = view.findViewById(ViewIds.tvBnplTitle)
        errorPhoneText = view.findViewById(ViewIds.tvErrorPhoneNumber)
        upiNameText = view.findViewById(ViewIds.tvUpiName)
        offerView = view.findViewById(ViewIds.tvOfferView)
        proceedButton = view.findViewById(ViewIds.btnProceedToPay)
        cancelView = view.findViewById(ViewIds.tvCancel)

        upiSuccessView = view.findViewById(ViewIds.clUPISuccessView)
        val editAndView: ConstraintLayout = view.findViewById(ViewIds.clEditAndView)
        phoneAndUpiEditView = view.findViewById(ViewIds.clPhoneAndUPIEditView)
        phoneAndUpiText = view.findViewById(ViewIds.tvPhoneAndUPI)
        greenTickView = view.findViewById(ViewIds.viewGreenTickPhone)
        saveCardSwitchLayout = view.findViewById(ViewIds.rlSwitchSaveCard)
        saveCardSwitch = view.findViewById(ViewIds.switchSaveCard)


        phoneAndUpiInput.onFocusChangeListener = this
        bnplTitleText?.let {
            bnplTitle.text = it
        }

        phoneHint?.let {
            phoneAndUpiInput.hint = it
        }
        bankImageUrl?.let {
            SdkUiInitializer.apiLayer?.getBitmapImageFormURL(it) { bitmap ->
                bnplImage.setImageBitmap(bitmap)
            }
        }

        imageParam?.let {
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(it) { imageData ->
                com.payu.ui.model.utils.ImageViewUtils.setImage(bnplImage, imageData)
            }
        }
        // The two lookups above set the image inside their callbacks; this drawable is applied
        // directly, so a callback that runs later replaces it.
        logoDrawable?.let {
            bnplImage.setImageDrawable(logoDrawable)
        }
        ViewUtils.updateBackgroundColor(
            context = proceedButton.context,
            buttonView = proceedButton,
            color = SdkUiInitializer.apiLayer?.config?.primaryColor,
            colorRes = ColorResources.one_payu_colorPrimary
        )
        if (InternalConfig.isOfferEnabled) {
            Handler().postDelayed(BottomSheetValidateRunnable(this@PhoneUpiVerificationSheet, 0),
                300)
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
        // nothing here catches it. BlendModeColorFilter needs API 29, so older devices use the
        // PorterDuff overload.
        SdkUiInitializer.apiLayer?.config?.primaryColor?.let {
            val parsedColor = Color.parseColor(it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                progressBar.indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(parsedColor, BlendMode.SRC_ATOP)
            } else {
                progressBar.indeterminateDrawable.setColorFilter(parsedColor, PorterDuff.Mode.SRC_ATOP)
            }
        } ?: run {
            val primaryColor = progressBar.context.resources.getColor(ColorResources.one_payu_colorPrimary)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                progressBar.indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(
                        primaryColor,
                        BlendMode.SRC_ATOP
                    )
            } else {
                progressBar.indeterminateDrawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
            }

        }

        ViewUtils.updateButtonTextColor(
            proceedButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )

        // A message replaces the whole verification flow and marks the state true. Otherwise upiId
        // decides between the UPI success view and the phone view.
        messageText?.let {
            phoneAndUpiEditView.gone()
            verifyButton.gone()
            phoneAndUpiView.gone()
            errorPhoneText.gone()
            upiSuccessView.gone()
            offerView.gone()
            progressBar.gone()
            numberLabel.gone()

            messageView.show()

            stateLiveData.value = true
            messageView.text = messageText
        } ?: run {

            if (upiId != null) {
                showUpiSuccess()
            } else {
                showPhoneNumber()

            }

        }

        // The save-card switch appears, pre-checked, only when both quick-pay flags are on and the
        // transaction is not SI.
        saveCardSwitchLayout?.run {
            if (InternalConfig.isQuickPayEnabled && InternalConfig.isQuickPayBottomSheetEnabled && !Utils.isSiTxn()) {
                this.show()
                saveCardSwitch?.isChecked = true
            } else {
                this.gone()
                saveCardSwitch?.isChecked = false
            }
        }

        verifyButton.setOnClickListener {
            // showProgress copies the typed text into phoneAndUpiText first, and both
            // onPendingRetry and getVerificationObject read that text, so this order is required.
            showProgress(view)
            if (isPending) {
                verificationListener?.onPendingRetry(
                    phoneAndUpiText.text.toString(),
                    this@PhoneUpiVerificationSheet
                )
            } else {
                verificationListener?.onInitiateVerification(
                    getVerificationObject(),
                    this@PhoneUpiVerificationSheet
                )
            }
        }

        // Re-evaluates the Verify button after every edit of the input.
        phoneAndUpiInput.addTextChangedListener(afterTextChanged = {
            showVerifyButton(it.toString())
        })

        // Proceed closes the sheet and runs the tile's onClickListener (ClickDispatcher 23).
        proceedButton.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher(23, sheet, this))

        editImage.setOnClickListener {
            showPhoneInput()
            stateLiveData.value = false
        }

        // If no fragment carries fragmentTag, nothing observes stateLiveData.
        val fragment = fragmentManager.findFragmentByTag(fragmentTag)
        fragment?.viewLifecycleOwner?.also {
            stateLiveData.observe(it, LiveDataObserver(this, 0))

        }

        // In rewards mode, the switch shows unchecked only when offers are on and no consent is
        // stored. Checking it stores consent, and unchecking it removes consent. The tint uses the
        // configured primary colour, or the payu_color_ffffff resource if none is set.
        rewardsConsentFlag?.let {
            if (it) {
                cancelView.show()
                phoneAndUpiEditView.gone()
                numberLabel.gone()
                saveCardSwitchLayout?.run {
                    if (InternalConfig.isOfferEnabled && Utils.getUserConsent(this.context) == null) {
                        this.show()
                        saveCardSwitch?.isChecked = false
                    } else {
                        this.gone()
                        saveCardSwitch?.isChecked = false
                    }
                }
                saveCardSwitch?.apply {
                    this.text = this.context.getString(R.string.payu_rewards_consent_message)
                    this.buttonTintList =
                        SdkUiInitializer.apiLayer?.config?.primaryColor?.let { primaryColor ->
                            ColorStateList.valueOf(
                                Color.parseColor(primaryColor)
                            )
                        } ?: ColorStateList.valueOf(this.context.getColor(ColorResources.payu_color_ffffff))
                }
                saveCardSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        Utils.storeUserConsent(CheckoutConstants.SHOW, buttonView.context)
                    } else {
                        Utils.removeUserConsent(buttonView.context)
                    }
                }
            }
        }
        // This runs after the rewards block, so the cancel view it showed is hidden again unless
        // showCancelFlag is true.
        if (showCancelFlag == true) {
            cancelView.show()
        } else {
            cancelView.gone()
        }
        cancelButtonText?.let {
            cancelView.text = it
        }
        proceedButtonText?.let {
            proceedButton.text = it
        }
        // Without a cancelListener, no click handler is set on the cancel view here, and
        // onCloseCallback is not reached from it.
        cancelListener?.let {
            cancelView.setOnClickListener { view ->
                it.onClick(view)
                handleBottomSheetClose()
            }
        }
    }

    /**
     * In phone mode, exactly 10 characters hides Verify, sends IME done, hides the keyboard and
     * shows Verify again; any other length disables the proceed button and leaves Verify as it
     * was. In UPI mode, Verify is visible only while the whole text matches upiPattern.
     */
    private fun showVerifyButton(s: String) {
        if (upiId == null) {
            // Phone number
            if (s.length == 10) {
                verifyButton.gone()
                phoneAndUpiInput.run {
                    this.onEditorAction(EditorInfo.IME_ACTION_DONE)
                    this.hideKeyboard()
                    verifyButton.show()
                }
            } else {
                proceedButton.isEnabled = false
            }
        } else {
            // UPI Address
            val matcher: Matcher = upiPattern.matcher(s)
            if (matcher.matches()) {
                verifyButton.show()
            } else {
                verifyButton.gone()
            }

        }
    }

    /**
     * In UPI mode this also overwrites upiId with the edited text, so a later showUpiSuccess
     * displays the address that was actually verified.
     */
    private fun showProgress(view: View) {
        if (editImage.visibility == View.VISIBLE) {
            editImage.gone()
        }
        phoneAndUpiInput.hideKeyboard()
        if (upiId == null) {
            phoneAndUpiText.text = phoneAndUpiInput.text.toString()
        } else {
            upiId = phoneAndUpiInput.text.toString()
            phoneAndUpiText.text = upiId
        }
        progressBar.show()
        verifyButton.gone()
    }

    /**
     * The state is set true before either show method runs, because both fall back to input while
     * it is false. An empty result means a phone verification, and a non-empty result is the name
     * that belongs to the UPI address.
     */
    override fun onResult(result: VerificationResult) {
        if (result.status) {
            stateLiveData.value = true
            if (result.result.isEmpty()) {
                showPhoneNumber()
            } else {
                verifiedUpiId = result.result
                showUpiSuccess()
            }

        } else {
            // On failure, the editable view returns with the error text and a payu_color_de350b
            // border. Focus is cleared so that the next tap triggers onFocusChange, which clears
            // the error.
            val errorMessage: String = result.errorMessage

            phoneAndUpiView.gone()
            upiSuccessView.gone()
            progressBar.gone()
            verifyButton.gone()

            errorPhoneText.text = errorMessage
            toolTipImage.contentDescription = errorMessage
            ViewUtils.updateStrokeColor(
                context = phoneAndUpiEditView.context,
                view = phoneAndUpiEditView,
                colorRes = ColorResources.payu_color_de350b
            )
            numberLabel.show()
            phoneAndUpiEditView.show()
            toolTipImage.show()
            errorPhoneText.show()
            phoneAndUpiInput.clearFocus()
            ViewUtils.hideSoftKeyboard(phoneAndUpiInput)
        }
    }

    /**
     * Gaining focus restores the primary-colour border, hides the error and progress, and shows
     * Verify. Losing focus switches the border to the neutral payu_color_338f9dbd stroke.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            ViewIds.etPhoneAndUPI -> {
                if (hasFocus) {
                    ViewUtils.updateStrokeColor(
                        context = v!!.context,
                        view = phoneAndUpiEditView,
                        color = SdkUiInitializer.apiLayer?.config?.primaryColor,
                        colorRes = ColorResources.one_payu_colorPrimary
                    )
                    errorPhoneText.gone()
                    toolTipImage.gone()
                    progressBar.gone()
                    verifyButton.show()

                } else {
                    ViewUtils.updateStrokeColor(
                        context = v!!.context,
                        view = phoneAndUpiEditView,
                        colorRes = ColorResources.payu_color_338f9dbd
                    )

                }
            }
        }
    }

    /**
     * Phone mode sends showVerification true with "3", and UPI mode sends false with "2". The
     * value comes from phoneAndUpiText, which showProgress fills first.
     */
    private fun getVerificationObject(): VerificationObject {
        return if (upiId == null) {
            VerificationObject(showVerification = true, value = phoneAndUpiText.text.toString(), "3")
        } else {
            VerificationObject(showVerification = false, value = phoneAndUpiText.text.toString(), "2")
        }
    }

    /**
     * Only a true status shows the offer view. False leaves it as the state methods last set it.
     */
    override fun onValidateResultListener(status: Boolean) {
        if(status){
            offerView.show()
        }
    }

    /**
     * Also called from the cancel click handler after cancelListener runs.
     */
    override fun handleBottomSheetClose() {
        onCloseCallback?.invoke()
    }
}
