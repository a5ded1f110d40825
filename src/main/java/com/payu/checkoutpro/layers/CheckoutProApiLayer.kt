package com.payu.checkoutpro.layers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.payu.assetprovider.AssetManager
import com.payu.base.listeners.BaseApiListener
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.listeners.DeleteSavedOptionListener
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.base.models.CardOption
import com.payu.base.models.EMIOption
import com.payu.base.models.ConvenienceFeeCharges
import com.payu.base.models.ErrorResponse
import com.payu.base.models.FeeCombinations
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.MPinAction
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwErrorResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.PayuToolbar
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SendOtpResponse
import com.payu.base.models.SetMPinResponse
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.checkoutpro.models.D
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.managers.CFManager
import com.payu.ui.viewmodel.PaymentViewModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * The PayU Biz API layer that PayUCheckoutPro.open sets up for one checkout: each call to PayU's
 * web service first asks the merchant for its hash (checkoutProListener.generateHash), then posts
 * command, key, var1 and that hash; the payment details it fetched at open go to the checkout
 * screen's view model once the screen listens (its baseTransactionListener).
 */
class CheckoutProApiLayer(context: Context, params: PayUPaymentParams, checkoutConfig: PayUCheckoutProConfig) : PayUbizApiLayer(), BaseApiListener {
    private val appContext = context.applicationContext
    private val main = Handler(Looper.getMainLooper())
    /**
     * Start of the load-time measurement: details arriving 1200 ms after this make loadTime 1200.
     */
    private val openedAt = System.currentTimeMillis()

    // The payment details fetched (other, quick and recommended modes) and when they arrived.
    private var otherModes: ArrayList<PaymentMode>? = null
    private var quickModes = ArrayList<PaymentMode>()
    private var recommendedModes = ArrayList<PaymentMode>()
    private var loadTime = 0L

    init {
        payUPaymentParams = params
        config = checkoutConfig
        val metaData = try {
            appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // From the app manifest's meta-data; stays null when the key is absent or the package info
        // cannot be read.
        com.payu.india.Tasks.a.webServiceUrl = metaData?.getString("payu_web_service_url")
    }

    /** Asks PayU for the merchant's payment options for this payment's amount and user. */
    fun fetchPaymentDetails() {
        // A payer without credentials is sent as "default".
        val var1 = JSONObject().put("user_credentials", payUPaymentParams?.userCredential ?: "default")
            .put("amount", payUPaymentParams?.amount).toString()
        val key = payUPaymentParams?.key
        // The hash string is key|command|var1|, e.g.
        // "K|payment_related_details_for_mobile_sdk|{...}|"; the merchant appends its salt.
        askHash(DETAILS, "$key|$DETAILS|$var1|") { hashes ->
            val session = com.payu.ui.k(26, false)
            session.b_2 = key
            session.c_2 = request()
            val listener = com.payu.checkoutpro.models.d(this) { response -> answer(response) { onPaymentDetails(it) } }
            androidx.media3.exoplayer.source.H(session, com.payu.india.Model.e(key, DETAILS, var1, hashes[DETAILS]), listener, 17).d(hashes)
        }
    }

    override fun onError(errorResponse: ErrorResponse) {
        SdkUiInitializer.checkoutProListener?.onError(errorResponse)
    }

    override fun setBaseTransactionListener(listener: BaseTransactionListener?) {
        // The listener must be set before showPaymentDetails runs, since that returns early
        // without it. Details that came before the screen listened are delivered here.
        super.setBaseTransactionListener(listener)
        showPaymentDetails()
    }

    /**
     * A fresh request for each call: b is 0 when k.h is set, 1 otherwise.
     */
    private fun request() = com.payu.india.Model.O().apply { b = if (com.payu.checkoutpro.utils.k.h) 0 else 1 }

    /** The merchant's hash for the hash string (it appends its salt); then goes on with all hashes it gave. */
    private fun askHash(name: String, hashString: String, then: (HashMap<String, String>) -> Unit) {
        // With no checkoutProListener, neither then nor onError ever runs.
        SdkUiInitializer.checkoutProListener?.generateHash(hashMapOf("hashName" to name, "hashString" to hashString),
            PayUHashGenerationListener { hashes ->
                if (hashes?.get(name).isNullOrEmpty()) onError(error("The merchant gave no $name hash")) else then(hashes!!)
            })
    }

    /** Posts a web-service command with the merchant's hash for it; onAnswer gets PayU's JSON answer, null when the call failed. */
    private fun webService(command: String, var1: String, onAnswer: (JSONObject?) -> Unit) {
        val key = payUPaymentParams?.key
        askHash(command, "$key|$command|$var1|") { hashes ->
            val post = com.payu.india.Model.MerchantWebService(key, command, var1, hashes[command]).postData
            // An answer that is not JSON reaches onAnswer as null, the same as a failed call.
            com.payu.india.Tasks.a({ _, response -> onAnswer(response?.let { runCatching { JSONObject(it) }.getOrNull() }) }, null, command)
                .b(arrayOf(request().apply { a(post) }))
        }
    }

    /**
     * Only status 1 goes on; a missing status reads as 0.
     */
    private fun accepted(json: JSONObject?) = json?.optInt("status") == 1

    /**
     * The fallback is used only when json is null; a JSON answer without msg gives an empty
     * message.
     */
    private fun refusal(json: JSONObject?, command: String) = json?.optString("msg") ?: "$command failed"

    /** An answer with status 1 goes on; any other is PayU's error (its msg) for the merchant. */
    private fun answer(response: String, onAnswer: (JSONObject) -> Unit) {
        val json = runCatching { JSONObject(response) }.getOrNull()
        if (accepted(json)) onAnswer(json!!) else onError(error(refusal(json, DETAILS)))
    }

    /**
     * Errors default to code 1 unless a caller gives another.
     */
    private fun error(message: String, code: Int = 1) = ErrorResponse().apply { errorMessage = message; errorCode = code }

    private fun onPaymentDetails(details: JSONObject) {
        val modes = ArrayList<PaymentMode>()
        // cards, netbanking, wallets, upi and emi must all be present, since getJSONArray throws
        // on a missing one. The order here is the tile order.
        modes.add(mode("Cards (Credit/Debit)", PaymentType.CARD, details.getJSONArray("cards")) { CardOption() })
        modes.add(mode("Net Banking", PaymentType.NB, details.getJSONArray("netbanking")) { PaymentOption() })
        // An olw wallet becomes an OlwPaymentOption, but mode() still gives it the WALLET type.
        modes.add(mode("Wallets", PaymentType.WALLET, details.getJSONArray("wallets")) { if (it.optBoolean("olw")) OlwPaymentOption() else WalletOption() })
        modes.add(mode("UPI", PaymentType.UPI, details.getJSONArray("upi")) { UPIOption() })
        // EMI banks, each with its tenures and the monthly amount the server worked out (the tenure list shows it).
        val emi = details.getJSONArray("emi")
        // Tenures are matched to banks by index, so optionDetail must keep the emi array's order,
        // as mode() does.
        modes.add(mode("EMI", PaymentType.EMI, emi) { EMIOption() }.apply { optionDetail!!.forEachIndexed { i, bank ->
            (bank as EMIOption).isBankOption = true
            val tenures = emi.getJSONObject(i).getJSONArray("tenures")
            bank.optionList = ArrayList((0 until tenures.length()).map { t -> EMIOption().apply {
                val tenure = tenures.getJSONObject(t)
                // Here additionalCharge holds the tenure's monthly amount, not a fee.
                bankCode = tenure.getString("code"); bankName = tenure.getString("title"); additionalCharge = tenure.getDouble("emi")
                paymentType = PaymentType.EMI; otherParams = hashMapOf<String, Any>("bankCode" to tenure.getString("code"))
            } })
        } })
        val recommended = details.optJSONArray("recommended") ?: JSONArray()
        // Kept in PayU's order. A name must equal a PaymentType name exactly, e.g. "UPI"; a name
        // matching no mode built above is dropped.
        recommendedModes = ArrayList((0 until recommended.length()).mapNotNull { i -> modes.firstOrNull { it.type?.name == recommended.getString(i) } })
        // The L1 screen shows the recommended modes as tiles.
        config?.enableREOptions = recommendedModes.isNotEmpty()
        val saved = details.optJSONArray("savedOptions") ?: JSONArray()
        // The user's saved options (banks, cards) are the quick options.
        quickModes = ArrayList((0 until saved.length()).map { i ->
            val item = saved.getJSONObject(i)
            // Any pg other than "NB" is taken as a card.
            val savedType = if (item.getString("pg") == "NB") PaymentType.NB else PaymentType.CARD
            // Every saved item must have a token, a code and a title; getString throws on a
            // missing one.
            val option = (if (savedType == PaymentType.CARD) SavedCardOption().apply { cardToken = item.getString("token") } else PaymentOption()).apply {
                bankCode = item.getString("code"); bankName = item.getString("title"); paymentType = savedType; isQuickPayTxn = true
                otherParams = hashMapOf<String, Any>("bankCode" to item.getString("code"), "token" to item.getString("token"))
                // A saved bank is charged the bank's convenience fee (CFManager has it from the options above).
                if (savedType == PaymentType.NB) feeCombinations = CFManager.getCFData(item.getString("code"))
            }
            // Each saved option is a mode of its own, holding that one option and named by its
            // bank.
            PaymentMode().apply { name = option.bankName; type = savedType; optionDetail = arrayListOf(option) }
        })
        // A merchant with NFC card reading names the smart-card list; the NFC reader is offered once it is downloaded.
        val smartCardList = details.optString("smartCardListUrl").ifEmpty { null }
        // A missing or empty URL turns NFC off.
        InternalConfig.isNfcEnabled = smartCardList != null
        if (smartCardList != null) com.payu.nfc.tasks.SmartCardListDownloader(appContext, com.payu.custombrowser.widgets.CustomBrowserWidget(appContext)).apply {
            status = com.payu.nfc.tasks.base.TaskStatus.RUNNING
            worker.arguments = arrayOf(smartCardList)
            executor.execute(loader)
        }
        // A missing flag means false.
        InternalConfig.isOfferEnabled = details.optBoolean("isOfferEnabled")
        loadTime = System.currentTimeMillis() - openedAt
        // Set last: showPaymentDetails takes otherModes being there as the sign that everything
        // above is ready.
        otherModes = modes
        showPaymentDetails()
    }

    /** A mode of the options listed, each with its fee (CFManager keeps it by bank code) and the mode's lowest fee. */
    private fun mode(title: String, modeType: PaymentType, list: JSONArray, create: (JSONObject) -> PaymentOption) = PaymentMode().apply {
        name = title
        type = modeType
        optionDetail = ArrayList((0 until list.length()).map { i ->
            val item = list.getJSONObject(i)
            create(item).apply {
                bankCode = item.getString("code")
                bankName = item.getString("title")
                paymentType = modeType
                otherParams = hashMapOf<String, Any>("bankCode" to item.getString("code"), "isBankDown" to item.optBoolean("down"))
                // A UPI app (its package named) is paid by intent.
                if (this is UPIOption && item.has("package")) { packageName = item.getString("package"); paymentType = PaymentType.UPI_INTENT }
                // fee and gst must be numbers; getDouble throws when either is missing.
                additionalCharge = item.getDouble("fee")
                gstValue = item.getDouble("gst")
                // A null transactionId is sent as "".
                feeCombinations = FeeCombinations(item.getString("code"), payUPaymentParams?.transactionId ?: "",
                    arrayListOf(ConvenienceFeeCharges(item.getString("code"), "convenience fee", item.getDouble("fee"), item.getDouble("gst"), modeType.name)))
                CFManager.addCFData(item.getString("code"), feeCombinations!!)
            }
        })
        // Options charged 0.0 and 12.5 give the mode 0.0; an empty list gives null.
        additionalCharge = optionDetail?.minOfOrNull { it.additionalCharge ?: 0.0 }
        // The first option's fees also stand for the whole mode; an empty list adds nothing.
        optionDetail!!.firstOrNull()?.let { CFManager.addCFData(CFManager.getModeForCF(modeType.name) ?: modeType.name, it.feeCombinations!!) }
    }

    /** Hands the fetched details to the L1 screen's streams, once both the details and the screen are there. */
    private fun showPaymentDetails() {
        // It is called both when the details arrive and when the screen listens; only the later
        // call gets past these checks.
        val modes = otherModes ?: return
        val owner = baseTransactionListener as? ViewModelStoreOwner ?: return
        // Callers may be on other threads, and LiveData's value may only be set on the main
        // thread.
        main.post {
            val viewModel = ViewModelProvider(owner).get(PaymentViewModel::class.java)
            viewModel.recommendedOptionsUiState.value = loadTime
            val gvToken = com.payu.ui.model.utils.Utils.getGlobalVaultStoredUserToken(appContext).first
            // A payer logged in to Global Vault pays from the quick-pay sheet.
            InternalConfig.isQuickPayBottomSheetEnabled = gvToken != null
            viewModel.quickOptions.value = quickModes
            // The saved cards among them, which L1's manage icon lists (SavedCardsFragment).
            viewModel.savedCardsLiveData.value = ArrayList(quickModes.flatMap { it.optionDetail.orEmpty() }.filterIsInstance<SavedCardOption>())
            viewModel.savedOptionsData.value = modes
            // The modes an offer may apply to: L1 tags those of the payer's offer (its branch 13).
            viewModel.siSummaryDetails.value = modes
            viewModel.recommendedOptionTimer.value = recommendedModes
            // The payer's Global-Vault login, if any: L1 shows its phone and settings.
            viewModel.checkBoxInitialiseEvent.value = gvToken
            // ... and the lists with a login row (the wallets) show its phone (NetBankingFragment's branch 9).
            viewModel.reviewOrderAfterOtpEnabled.value = gvToken != null
            // With offers on, PayU's best offer for the payment is the payer's offer: L1 shows it (its
            // branch 13), and the option paid with is checked against it.
            if (InternalConfig.isOfferEnabled) fetchOfferDetails(false, appContext) { offers, json ->
                val best = (json as? JSONObject)?.optJSONArray("offers")?.optJSONObject(0) ?: return@fetchOfferDetails
                main.post {
                    // fetchOfferDetails always passes a map, possibly an empty one.
                    viewModel.offersCache.putAll(offers!!)
                    InternalConfig.userSelectedOfferInfo = com.payu.base.models.SelectedOfferInfo().apply {
                        offerKey = best.getString("offerKey"); isAutoApply = true; offerMap = HashMap(offers); totalInstantDiscount = best.getDouble("discount")
                    }
                    // One object serves as both the user's and the selected offer, so a change to
                    // one shows in the other.
                    InternalConfig.selectedOfferInfo = InternalConfig.userSelectedOfferInfo
                    viewModel.tpvSummaryVisibility.value = true
                    // ... and redraws its modes, the offer's tagged (its branch 9).
                    viewModel.savedOptionsShownEvent.value = true
                }
            }
        }
    }

    /**
     * A complete option is paid: the payment hash is asked of the merchant and the payment page
     * opens with the post (q and D, then core.g 22). An option still missing steps goes to the
     * checkout screen as its next state.
     */
    override fun updatePaymentState(paymentModel: PaymentModel, toolbar: PayuToolbar?) {
        val option = paymentModel.paymentOption ?: return
        val listener = baseTransactionListener
        // A flow state that still asks for the payer's VPA, phone or card number leaves the option incomplete.
        val complete = paymentModel.paymentFlowState?.paymentState == null || when (option) {
            is UPIOption -> !option.vpa.isNullOrEmpty() || !option.phoneNumber.isNullOrEmpty()
            is CardOption -> !option.cardNumber.isNullOrEmpty()
            else -> !option.phoneNumber.isNullOrEmpty()
        }
        if (!complete) {
            listener?.loadNextState(paymentModel)
            return
        }
        val params = payUPaymentParams ?: return
        // Ola Money is paid once its SDK has found the payer eligible with PayU.
        if (option.bankCode == OLA_MONEY && olaMoneyEligible !== paymentModel) return checkOlaMoney(paymentModel, toolbar, params)
        val post = com.payu.paymentparamhelper.c().apply {
            key = params.key; firstName = params.firstName; email = params.email; phone = params.phone
            userCredentials = params.userCredential
            // An offer that applies to the option goes with the payment.
            offerKey = InternalConfig.selectedOfferInfo?.takeIf { it.isValid }?.offerKey
        }
        val payment = D(this, post, listener)
        payment.f_2 = option.paymentType
        payment.k_2 = option
        payment.hashName = PAYMENT_HASH
        payment.activity = listener as? Activity
        payment.toolbar = toolbar
        // Shown before the hash is asked for, so it covers the wait for the merchant.
        listener?.showProgressDialog(true)
        // E.g. "K|T1|10.00|P|F|E|||||||||||": eleven "|" follow the email, and the merchant's salt
        // comes after the last one. A null part is written as "null".
        val hashString = "${params.key}|${params.transactionId}|${params.amount}|${params.productInfo}|${params.firstName}|${params.email}|||||||||||"
        SdkUiInitializer.checkoutProListener?.generateHash(hashMapOf("hashName" to PAYMENT_HASH, "hashString" to hashString),
            com.google.android.material.internal.q(0, this, payment))
    }

    private var olaMoneyEligible: PaymentModel? = null

    /** The Ola Money SDK's eligibility check (hashed by the merchant like any web-service call); eligible, the payment goes on. */
    private fun checkOlaMoney(paymentModel: PaymentModel, toolbar: PayuToolbar?, params: PayUPaymentParams) {
        // Without an Activity as the listener, the payment stops here without an error.
        val activity = baseTransactionListener as? Activity ?: return
        val olaParams = com.payu.olamoney.utils.PayUOlaMoneyParams().apply {
            merchantKey = params.key; txnId = params.transactionId; amount = params.amount; mobile = params.phone
            firstName = params.firstName; email = params.email
        }
        askHash(OLA_MONEY_CHECK, "${params.key}|$OLA_MONEY_CHECK|${com.payu.olamoney.OlaMoney.eligibilityVar1(olaParams)}|") { hashes ->
            olaParams.hash = hashes[OLA_MONEY_CHECK]
            com.payu.olamoney.OlaMoney().checkForPaymentAvailability(activity, object : com.payu.olamoney.callbacks.OlaMoneyCallback {
                override fun onPaymentInitialisationSuccess(response: String) {
                    // Marked eligible first, so that the identity check lets the re-entered call
                    // through to the payment.
                    main.post { olaMoneyEligible = paymentModel; updatePaymentState(paymentModel, toolbar) }
                }

                override fun onPaymentInitialisationFailure(errorCode: Int, errorMessage: String) {
                    // Posted so that both outcomes reach the screen on the main thread.
                    main.post { onError(error(errorMessage, errorCode)) }
                }
            }, olaParams)
        }
    }

    override fun reset() {
        // These flags belong to the finished payment; open calls this on the old layer before a
        // new one is built.
        InternalConfig.paymentInProgress = false
        InternalConfig.isPaymentOptionSelected = false
        // The offers were this payment's.
        InternalConfig.isOfferEnabled = false
        PaymentViewModel.clearOfferSelection()
    }

    override fun getImageForPaymentOption(imageParam: ImageParam, listener: OnFetchImageListener) {
        val option = imageParam.paymentOption
        // A card network image is looked up by scheme name, anything else by bank code; with
        // neither, the key is empty.
        val key = (if (imageParam.isCardNetwork && option is CardOption) option.cardBinInfo?.cardScheme?.name else option?.bankCode) ?: ""
        AssetManager.getInstance(appContext).get(key, imageParam.defaultDrawable) { _, details ->
            com.cashfree.pg.cf_analytics.AnalyticsTask(24, listener, details).run()
        }
    }

    override fun getBitmapImageFormURL(url: String, onBitmap: (Bitmap) -> Unit) {
        AssetManager.getInstance(appContext).getBitmapFromURL(url) { _, details ->
            (details.image as? Bitmap)?.let { bitmap -> main.post { onBitmap(bitmap) } }
        }
    }

    override fun verifyEligibilityAPI(paymentOption: PaymentOption, listener: VerifyServiceListener) {
        // A UPI option is checked by its VPA; the others (BNPL, cardless EMI) by the payer's phone.
        val upi = paymentOption as? UPIOption
        val command = if (upi == null) "bnpl_eligibility" else "validateVPA"
        // A missing phone or VPA is sent as an empty value.
        val value = (if (upi == null) paymentOption.phoneNumber else upi.vpa) ?: ""
        webService(command, value) { json ->
            if (!accepted(json)) return@webService onError(error(refusal(json, command)))
            json!!
            // BNPL answers carry a boolean isEligible; VPA answers carry an int isVPAValid, valid
            // only when it is 1.
            val valid = if (upi == null) json.optBoolean("isEligible") else json.optInt("isVPAValid") == 1
            (paymentOption as? BnplOption)?.isEligible = valid
            listener.eligibilityDetails(ApiResponse().apply {
                status = valid
                paymentOptionList = arrayListOf(paymentOption)
                // E.g. "9876543210 is not eligible" for a phone that fails.
                if (valid) successMessage = json.optString("payerAccountName") else errorMessage = "$value is not eligible"
            })
        }
    }

    override fun fetchBalanceForOlw(paymentOption: OlwPaymentOption?, mobileNumber: String, bankCode: String?, listener: (Any?) -> Unit) {
        olw("olw_balance", JSONObject().put("mobile", mobileNumber).put("bankCode", bankCode), listener) { json ->
            // A wallet PayU keeps a balance for is an open-loop wallet; it is paid as one.
            (paymentOption ?: OlwPaymentOption()).apply {
                paymentType = PaymentType.OPEN_LOOP_WALLET
                category = "wallet"
                // Stored as a Double's text: 250 becomes "250.0".
                balance = json.getDouble("balance").toString()
                isMPinSet = json.optBoolean("mpinSet")
                phoneNumber = mobileNumber
                this.bankCode = bankCode
            }
        }
    }

    override fun verifyMPin(mPin: String, category: String, bankCode: String?, mobileNumber: String, listener: (Any?) -> Unit) {
        loyaltyPoints("verifyMapin", JSONObject().put("mobile", mobileNumber).put("mpin", mPin), listener) { json -> olwResponse(json) }
    }

    override fun sendOtp(paymentOption: OlwPaymentOption, mobileNumber: String, listener: (Any?) -> Unit) {
        loyaltyPoints("sendOtp", JSONObject().put("mobile", mobileNumber), listener) { json -> SendOtpResponse(0L, olwResponse(json)) }
    }

    override fun setMPin(paymentOption: OlwPaymentOption, action: MPinAction, mobileNumber: String, listener: (Any?) -> Unit) {
        val request = JSONObject().put("mobile", mobileNumber).put("otp", paymentOption.otp).put("mpin", paymentOption.mPin).put("action", action.name)
        // Every action but FORGOTMPIN, TOKENEXPIRED included, uses setMPin; the action's name
        // still goes in the body.
        val command = if (action == MPinAction.FORGOTMPIN) "forgetMPin" else "setMPin"
        loyaltyPoints(command, request, listener) { json -> SetMPinResponse(olwResponse(json), null, json.optString("token"), null, null) }
    }

    /**
     * A wallet call over PayU's signed loyalty-points requests: the merchant signs the body with the
     * date header (buildHmacDateHeader) through generateHash; ImageFetchCallback stores the signature
     * and posts the body (Tasks.a). The listener gets the answer's model, or an OlwErrorResponse.
     */
    private fun loyaltyPoints(command: String, body: JSONObject, listener: (Any?) -> Unit, model: (JSONObject) -> Any) {
        // The signature covers this exact body text, and the same text is posted, so the body must
        // not be rebuilt in between.
        askHash(command, com.google.android.material.internal.q.getInstance().buildHmacDateHeader(body.toString())) { hashes ->
            val session = com.payu.ui.k(26, false)
            session.b_2 = payUPaymentParams?.key
            session.c_2 = request()
            val answer = object : com.payu.checkoutpro.models.l(this) {
                override fun a(requestName: String, response: String?) {
                    // An answer that is not JSON gives an OlwErrorResponse.
                    listener(olwAnswer(command, response?.let { runCatching { JSONObject(it) }.getOrNull() }, model))
                }
            }
            com.cashfree.pg.image_caching.ImageFetchCallback(session, body.toString(), answer, HashMap<String, String>(), command).d(hashes)
        }
    }

    /** A wallet call: the listener gets the answer's model, or an OlwErrorResponse with PayU's message. */
    private fun olw(command: String, var1: JSONObject, listener: (Any?) -> Unit, model: (JSONObject) -> Any) {
        webService(command, var1.toString()) { json -> listener(olwAnswer(command, json, model)) }
    }

    private fun olwAnswer(command: String, json: JSONObject?, model: (JSONObject) -> Any) =
        if (accepted(json)) model(json!!) else OlwErrorResponse("API", refusal(json, command), command)

    /**
     * The code is always "00", since only accepted answers reach this.
     */
    private fun olwResponse(json: JSONObject) = OlwAPIResponse(json.optString("message"), "00", null, null, payUPaymentParams?.transactionId, json.optString("token"))

    override fun fetchGvQuickPay(params: HashMap<String, String>, isRefresh: Boolean, listener: OnGVQuickPayListener) {
        // The Global Vault call the params make: an OTP to check logs in, a user token logs out, a phone alone asks for an OTP.
        val command = if (params["otp"] != null) "gv_verify_otp" else if (!params["userToken"].isNullOrEmpty()) "gv_logout" else "gv_send_otp"
        webService(command, JSONObject(params as Map<*, *>).toString()) { json ->
            main.post { if (accepted(json)) listener.onSuccess(json!!.optString("userToken").ifEmpty { null }) else listener.onError(error(refusal(json, command))) }
        }
    }

    override fun deleteSavedOption(paymentOption: PaymentOption, listener: DeleteSavedOptionListener) {
        val var1 = JSONObject().put("user_credentials", payUPaymentParams?.userCredential ?: "default")
            .put("token", (paymentOption as? SavedCardOption)?.cardToken ?: (paymentOption.otherParams as? Map<*, *>)?.get("token")).toString()
        webService("delete_user_card", var1) { json ->
            if (accepted(json)) listener.onSavedOptionDeleted(paymentOption) else listener.onError(error(refusal(json, "delete_user_card")))
        }
    }

    /**
     * PayU's offers for this payment (with isCoupon, the typed coupon's alone), each with the discount
     * it gives: the ValidateRequest body goes to the web service. The layer keeps the call
     * (fetchOfferDetailsApiObject) so that a retried payment asks again.
     */
    override fun fetchOfferDetails(isCoupon: Boolean, context: Context, onOffers: (Map<String, OfferInfo>?, Any?) -> Unit) {
        val request = com.payu.india.Model.RequestParams().apply {
            merchantKey = payUPaymentParams?.key
            txnId = payUPaymentParams?.transactionId
            // In paise: the request's amounts are whole numbers.
            txnAmount = Math.round((payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0) * 100)
            autoApplyOffer = !isCoupon
            // Only the coupon's key is sent, and it must already be in appliedCouponOfferKey.
            if (isCoupon) offerKeys = JSONArray().put(InternalConfig.appliedCouponOfferKey)
            // Bank codes of every option in every mode; before the details arrive, the list is
            // empty.
            bankCodes = otherModes.orEmpty().flatMap { it.optionDetail.orEmpty() }.mapNotNull { it.bankCode }
        }
        fetchOfferDetailsApiObject = object : FetchOfferDetailsApi() {
            override fun C(request: Any?) {
                g_2 = request
                webService("get_offer_details", request as String) { json ->
                    val offers = json?.optJSONArray("offers") ?: JSONArray()
                    onOffers((0 until offers.length()).associate { i ->
                        val offer = offers.getJSONObject(i)
                        val types = offer.optJSONArray("paymentTypes") ?: JSONArray()
                        // If two offers share a key, the later one is kept.
                        offer.getString("offerKey") to OfferInfo().apply {
                            offerKey = offer.getString("offerKey"); title = offer.optString("title"); description = offer.optString("description")
                            // optDouble gives NaN for a missing discount, which becomes null here.
                            discount = offer.optDouble("discount").takeUnless { it.isNaN() }
                            // A payment type name that PaymentType lacks makes valueOf throw.
                            paymentTypes = ArrayList((0 until types.length()).map { PaymentType.valueOf(types.getString(it)) })
                        }
                    }, json)
                }
            }
        }.apply { C(com.payu.india.Model.ValidateRequest(request).buildJson()) }
    }

    companion object {
        /**
         * Each command name is also the hashName the merchant is asked to hash for.
         */
        const val DETAILS = "payment_related_details_for_mobile_sdk"
        const val PAYMENT_HASH = "payment"
        const val OLA_MONEY = "OLAM"
        const val OLA_MONEY_CHECK = "get_eligible_payment_options"
    }
}
