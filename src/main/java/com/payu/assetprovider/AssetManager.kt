/*
 * Turns a payment key into an image delivered through a BitmapCallback, either by matching the key
 * against payment codes and loading a bundled drawable, or by handing a URL request to a task on
 * the shared AssetExecutor.executor. AssetManager is a process-wide singleton built from the first
 * Context it receives, and every lookup reads that stored context. The drawable path is
 * synchronous: get compares the key with AssetExecutor.paymentCode values, falls back to a
 * supplied default id, and calls the callback before it returns. The URL path records each
 * callback in CallbackRegistry under the image URL. Only the first request for a URL submits a
 * task; later requests for that URL join the existing list.
 */
package com.payu.assetprovider

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.Keep
import androidx.emoji2.text.m

import com.payu.assetprovider.PaymentTypes.*
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.completionmanager.CallbackRegistry
import com.payu.assetprovider.model.ImageDetails

import okhttp3.internal.platform.l

/**
 * The constructor is private, so instances come only from getInstance. The context passed to that
 * first construction is kept in _context and used by every later lookup, even when callers pass a
 * different Context afterwards.
 */
class AssetManager private constructor(var _context: Context) {
    @Keep
    companion object {

        /**
         * Holds the single manager. It is null until the first getInstance call and is never
         * cleared here, so the first Context stays referenced for the life of the process.
         */
        private var INSTANCE: AssetManager? = null

        // The first call builds the manager and keeps it; later calls return the same one.
        @Synchronized
        fun getInstance(context: Context): AssetManager {
            // The context argument only matters while INSTANCE is null. For example,
            // getInstance(activityA) followed by getInstance(activityB) returns a manager whose
            // _context is still activityA.
            return INSTANCE ?: AssetManager(context).also { INSTANCE = it }
        }

    }

    /**
     * Convenience overload that uses PayuDrawableIds.payu_placeholder as the fallback, so an
     * unrecognised key still yields the placeholder image rather than no drawable id.
     */
    fun get(key: String, callback: BitmapCallback) =
        get(key, PayuDrawableIds.payu_placeholder, callback)

    /**
     * Queues an image request for key with the given timeout and retry count. The callback may be
     * called at once, for an empty key, or later, after background work for the URL.
     */
    fun getBitmapFromURL(
        key: String?,
        timeout: Long,
        retries: Int,
        callBack: BitmapCallback
    ) {
        // The executor is read once into a local variable. The task submitted below runs on it,
        // not on the caller's thread.
        val executorService = AssetExecutor.executor
        val context = _context
        // A null or zero-length key never reaches the executor or the registry. The callback is
        // called right away, on the caller's thread, with an empty key and a default ImageDetails,
        // so callers always get an answer even for missing input.
        if (key == null || key.length == 0) {
            callBack.onBitmapReceived("", ImageDetails())
        } else {
            // The raw key, retries and timeout are packed into ImageDetails. The registry lookup
            // below uses the imageUrl that ImageDetails exposes, not the key string itself.
            val details = ImageDetails(
                key, retries, timeout
            )
            // The non-null assertion throws NullPointerException if ImageDetails leaves imageUrl
            // null for this key. That happens before any callback is registered.
            val url = details.imageUrl!!
            // Requests are grouped by URL. Two callers asking for the same URL share one list in
            // CallbackRegistry.callbacks.
            var callbacksForKey = CallbackRegistry.callbacks[url]
            // only the first request for a URL starts a download; later callers wait in the list
            val firstRequest: Boolean
            // No list means no request is pending for this URL yet, so this caller creates the
            // list and becomes the one that submits work. An existing list means earlier callers
            // are already waiting.
            if (callbacksForKey == null) {
                callbacksForKey = ArrayList()
                firstRequest = true
            } else {
                firstRequest = false
            }
            // The callback is appended in every case. Example: the first call for URL U leaves the
            // list as [cb1] with firstRequest true. A second call before the entry for U is
            // removed leaves it as [cb1, cb2] with firstRequest false.
            callbacksForKey.add(callBack)
            // Writing the list back is what stores a newly created list. For an existing list it
            // puts the same reference back, so the map is unchanged in effect.
            CallbackRegistry.callbacks[url] = callbacksForKey
            if (firstRequest) {
                // Only the first request submits a task, and that task is built with this call's
                // details, context and callback. Later callers for the same URL get no task of
                // their own; they rely on the list stored above.
                executorService.execute(m(details, context, callBack, 13))
            }
        }
    }

    /**
     * Resolves key to a bundled drawable id and delivers the result synchronously. The callback
     * has been called by the time this method returns, so no background work or registry entry is
     * involved.
     */
    fun get(key: String, defaultDrawable: Int, callBack: BitmapCallback) {
        val executorService = AssetExecutor.executor
        val context = _context
        // Starts from the caller's fallback. Because the when below has no else branch, any key
        // that matches no code leaves drawableId at defaultDrawable.
        var drawableId = defaultDrawable
        // Assigned exactly once, after the id is settled, so the lookup happens for matched and
        // unmatched keys alike.
        val drawable: Drawable?
        val lookUpKey =  key
        // Each branch compares the key, by string equality, with the code that
        // AssetExecutor.paymentCode returns for one or more PaymentTypes constants. Branches are
        // tried top to bottom and the first match wins, so if two constants ever yield the same
        // code, only the earlier branch can be reached. Example: a key equal to paymentCode(HDFC)
        // sets payu_hdfc_bank, while a key that matches nothing keeps defaultDrawable.
        when (lookUpKey) {
            AssetExecutor.paymentCode(ALLB) -> drawableId = PayuDrawableIds.payu_allahabadbank
            // Grouped conditions let several payment codes share one image. Any of these three
            // codes produces the same drawable id.
            AssetExecutor.paymentCode(PaymentTypes.ADBB),
            AssetExecutor.paymentCode(ANDBENCC),
            AssetExecutor.paymentCode(ABNBTPV)
                -> drawableId = PayuDrawableIds.payu_andhrabank

            AssetExecutor.paymentCode(ABIRLA)
                -> drawableId = PayuDrawableIds.payu_aditya_birla_payments

            AssetExecutor.paymentCode(AXISCNB),
            AssetExecutor.paymentCode(AXIS),
            AssetExecutor.paymentCode(AXIB),
            AssetExecutor.paymentCode(PaymentTypes.UTIBENCC),
            AssetExecutor.paymentCode(AXNBTPV),
            AssetExecutor.paymentCode(AXISD)
                -> drawableId = PayuDrawableIds.payu_axisbank

            AssetExecutor.paymentCode(AIRNB),
            AssetExecutor.paymentCode(AMON)
                -> drawableId = PayuDrawableIds.payu_airtel

            AssetExecutor.paymentCode(PaymentTypes.BBRB),
            AssetExecutor.paymentCode(PaymentTypes.BOB),
            AssetExecutor.paymentCode(BBCB),
            AssetExecutor.paymentCode(PaymentTypes.BARBENCC),
            AssetExecutor.paymentCode(BOBD)
                -> drawableId = PayuDrawableIds.payu_bank_of_baroda

            AssetExecutor.paymentCode(BBKB)
                -> drawableId = PayuDrawableIds.payu_bankofbahrainkuwait

            AssetExecutor.paymentCode(BHNB)
                -> drawableId = PayuDrawableIds.payu_the_bharat_co_op_bank_ltd

            AssetExecutor.paymentCode(PaymentTypes.BMNN)
                -> drawableId = PayuDrawableIds.payu_payzapp

            AssetExecutor.paymentCode(BOIB),
            AssetExecutor.paymentCode(PaymentTypes.BKIDENCC)
                -> drawableId = PayuDrawableIds.payu_bank_of_india

            AssetExecutor.paymentCode(BOMB),
            AssetExecutor.paymentCode(PaymentTypes.MAHBENCC)
                -> drawableId = PayuDrawableIds.payu_bank_of_maharastra

            AssetExecutor.paymentCode(CABB),
            AssetExecutor.paymentCode(CNRBENCC),
            AssetExecutor.paymentCode(PaymentTypes.CBNBTPV)
                -> drawableId = PayuDrawableIds.payu_canara_bank

            AssetExecutor.paymentCode(CBIB),
            AssetExecutor.paymentCode(PaymentTypes.CBINENCC)
                -> drawableId = PayuDrawableIds.payu_central_bank_of_india

            // The same drawable id, payu_citi, is also chosen by the CPMC and CITIENCC branch
            // further down. Changing the image for one group does not change it for the other.
            AssetExecutor.paymentCode(CITNB),
            AssetExecutor.paymentCode(CITIRDR),
            AssetExecutor.paymentCode(CITI)
                -> drawableId = PayuDrawableIds.payu_citi

            AssetExecutor.paymentCode(CORP),
            AssetExecutor.paymentCode(CRPB),
            AssetExecutor.paymentCode(CRBP)
                -> drawableId = PayuDrawableIds.payu_corporation_bank

            AssetExecutor.paymentCode(CSBN),
            AssetExecutor.paymentCode(CSBNBTPV)
                -> drawableId = PayuDrawableIds.payu_catholic_syrianbank

            AssetExecutor.paymentCode(CSMSNB),
            AssetExecutor.paymentCode(COSBENCC)
                -> drawableId = PayuDrawableIds.payu_cosmos_bank

            AssetExecutor.paymentCode(CUBB),
            AssetExecutor.paymentCode(CIUBENCC)
                -> drawableId = PayuDrawableIds.payu_city_union_bank

            AssetExecutor.paymentCode(DBSB),
            AssetExecutor.paymentCode(DBSSENCC)
                -> drawableId = PayuDrawableIds.payu_dbs_bank

            AssetExecutor.paymentCode(DCBB),
            AssetExecutor.paymentCode(DCBLENCC),
            AssetExecutor.paymentCode(DCBCORP)
                -> drawableId = PayuDrawableIds.payu_dcb

            AssetExecutor.paymentCode(DENN)
                -> drawableId = PayuDrawableIds.payu_dena_bank

            AssetExecutor.paymentCode(DLSB),
            AssetExecutor.paymentCode(DLXBENCC),
            AssetExecutor.paymentCode(DLSBCORP),
            AssetExecutor.paymentCode(DLSNBTPV)
                -> drawableId = PayuDrawableIds.payu_dhanlaxmi_bank

            AssetExecutor.paymentCode(DSHB),
            AssetExecutor.paymentCode(DEUTENCC)
                -> drawableId = PayuDrawableIds.payu_deutsche_bank

            AssetExecutor.paymentCode(FEDB),
            AssetExecutor.paymentCode(FDRLENCC),
            AssetExecutor.paymentCode(FEDERAL),
            AssetExecutor.paymentCode(FEDED)
                -> drawableId = PayuDrawableIds.payu_federal_bank

            AssetExecutor.paymentCode(HDFB),
            AssetExecutor.paymentCode(HDFCENCC),
            AssetExecutor.paymentCode(HDFCCONB),
            AssetExecutor.paymentCode(HDFC),
            AssetExecutor.paymentCode(HDFCD),
            AssetExecutor.paymentCode(HDFNBTPV)
                -> drawableId = PayuDrawableIds.payu_hdfc_bank

            AssetExecutor.paymentCode(ICIB),
            AssetExecutor.paymentCode(ICICB),
            AssetExecutor.paymentCode(ICICENCC),
            AssetExecutor.paymentCode(ICICICNB),
            AssetExecutor.paymentCode(ICICI),
            AssetExecutor.paymentCode(ICICID),
            AssetExecutor.paymentCode(ICINBTPV)
                -> drawableId = PayuDrawableIds.payu_icici_bank

            AssetExecutor.paymentCode(IDBB),
            AssetExecutor.paymentCode(IBKLENCC),
            AssetExecutor.paymentCode(IDBC)
                -> drawableId = PayuDrawableIds.payu_idbi

            AssetExecutor.paymentCode(IDFCNB),
            AssetExecutor.paymentCode(IDFBENCC),
            AssetExecutor.paymentCode(IDFNBTPV)
                -> drawableId = PayuDrawableIds.payu_idfc_bank

            AssetExecutor.paymentCode(INDB)
                -> drawableId = PayuDrawableIds.payu_indian_bank

            AssetExecutor.paymentCode(INGB)
                -> drawableId = PayuDrawableIds.payu_ing_vysya_bank

            AssetExecutor.paymentCode(INIB),
            AssetExecutor.paymentCode(INDUS),
            AssetExecutor.paymentCode(INDBENCC)
                -> drawableId = PayuDrawableIds.payu_indus_ind_bank

            AssetExecutor.paymentCode(INOB),
            AssetExecutor.paymentCode(IOBAENCC),
            AssetExecutor.paymentCode(IOB),
            AssetExecutor.paymentCode(IOBNBTPV)
                -> drawableId = PayuDrawableIds.payu_indian_overseas_bank

            AssetExecutor.paymentCode(JAKB)
                -> drawableId = PayuDrawableIds.payu_j_k_bank

            AssetExecutor.paymentCode(JSBNB)
                -> drawableId = PayuDrawableIds.payu_janata_sahakari_bank_pune

            AssetExecutor.paymentCode(KRKB),
            AssetExecutor.paymentCode(KARBENCC)
                -> drawableId = PayuDrawableIds.payu_karnataka_bank

            AssetExecutor.paymentCode(KRVB),
            AssetExecutor.paymentCode(KVBLENCC),
            AssetExecutor.paymentCode(KRVBC),
            AssetExecutor.paymentCode(KVBNBTPV)
                -> drawableId = PayuDrawableIds.payu_karur_vysya_bank

            AssetExecutor.paymentCode(LAZYPAY)
                -> drawableId = PayuDrawableIds.payu_emi_lazy_pay

            AssetExecutor.paymentCode(LVBD),
            AssetExecutor.paymentCode(LVRB),
            AssetExecutor.paymentCode(LVBNBTPV),
            AssetExecutor.paymentCode(LVCB)
                -> drawableId = PayuDrawableIds.payu_laxmi_vilas_bank

            AssetExecutor.paymentCode(OBCB),
            AssetExecutor.paymentCode(ORBCENCC),
            AssetExecutor.paymentCode(OBCNBTPV)
                -> drawableId = PayuDrawableIds.payu_oriental_bank_of_commerce

            AssetExecutor.paymentCode(PMNB)
                -> drawableId = PayuDrawableIds.payu_punjab_maharashtra_co_operative_bank_limited

            AssetExecutor.paymentCode(PNBB),
            AssetExecutor.paymentCode(PUNBENCC),
            AssetExecutor.paymentCode(PNBNBTPV),
            AssetExecutor.paymentCode(CPNB)
                -> drawableId = PayuDrawableIds.payu_punjab_national_bank

            AssetExecutor.paymentCode(PSBNB),
            AssetExecutor.paymentCode(PSIBENCC)
                -> drawableId = PayuDrawableIds.payu_punjab_sind_bank

            AssetExecutor.paymentCode(RBL),
            AssetExecutor.paymentCode(RATNENCC),
            AssetExecutor.paymentCode(RTN)
                -> drawableId = PayuDrawableIds.payu_rbl

            AssetExecutor.paymentCode(RYBS)
                -> drawableId = PayuDrawableIds.payu_royal_bank_of_scotland

            // Ten codes collapse onto a single image here. Adding a code for this bank means
            // adding it to this list, not creating a new branch.
            AssetExecutor.paymentCode(SBBJB),
            AssetExecutor.paymentCode(SBNCORP),
            AssetExecutor.paymentCode(SBTB),
            AssetExecutor.paymentCode(SBI),
            AssetExecutor.paymentCode(SBPB),
            AssetExecutor.paymentCode(SBINBTPV),
            AssetExecutor.paymentCode(SBMB),
            AssetExecutor.paymentCode(SBIB),
            AssetExecutor.paymentCode(SBINENCC),
            AssetExecutor.paymentCode(SBHB)
                -> drawableId = PayuDrawableIds.payu_state_bank_of_india_corporate

            AssetExecutor.paymentCode(SCBNB),
            AssetExecutor.paymentCode(SDCB),
            AssetExecutor.paymentCode(SCB),
            AssetExecutor.paymentCode(SCBLENCC),
            AssetExecutor.paymentCode(SCBNBTPV)
                -> drawableId = PayuDrawableIds.payu_standard_chartered_bank

            AssetExecutor.paymentCode(SOIB),
            AssetExecutor.paymentCode(SIBLENCC)
                -> drawableId = PayuDrawableIds.payu_south_india_bank

            AssetExecutor.paymentCode(SRSWT)
                -> drawableId = PayuDrawableIds.payu_saraswat_bank

            AssetExecutor.paymentCode(SVCB),
            AssetExecutor.paymentCode(SVCNB)
                -> drawableId = PayuDrawableIds.payu_shamrao_vithal

            AssetExecutor.paymentCode(SYDB),
            AssetExecutor.paymentCode(SYNBENCC),
            AssetExecutor.paymentCode(SYNDB)
                -> drawableId = PayuDrawableIds.payu_syndicate_bank

            AssetExecutor.paymentCode(TBON)
                -> drawableId = PayuDrawableIds.payu_the_nainital_bank

            AssetExecutor.paymentCode(TMBB),
            AssetExecutor.paymentCode(TMBLENCC)
                -> drawableId = PayuDrawableIds.payu_tamilnad_mercantile_bank

            AssetExecutor.paymentCode(UBIB),
            AssetExecutor.paymentCode(UBINENCC),
            AssetExecutor.paymentCode(UBIBC)
                -> drawableId = PayuDrawableIds.payu_union_bankof_india

            AssetExecutor.paymentCode(UCOB),
            AssetExecutor.paymentCode(UCBAENCC)
                -> drawableId = PayuDrawableIds.payu_uco_bank

            AssetExecutor.paymentCode(UNIB),
            AssetExecutor.paymentCode(UTBIENCC)
                -> drawableId = PayuDrawableIds.payu_united_bank_of_india

            AssetExecutor.paymentCode(VJYB)
                -> drawableId = PayuDrawableIds.payu_vijaya_bank

            AssetExecutor.paymentCode(YESB),
            AssetExecutor.paymentCode(YES),
            AssetExecutor.paymentCode(YESBENCC),
            AssetExecutor.paymentCode(YESNBTPV)
                -> drawableId = PayuDrawableIds.payu_yes_bank

            AssetExecutor.paymentCode(HSBC)
                -> drawableId = PayuDrawableIds.payu_hsbc

            AssetExecutor.paymentCode(ONEC)
                -> drawableId = PayuDrawableIds.payu_one_card

            // payu_au_bank is also reached from the AUBLENCC branch near the card networks. Both
            // branches must be kept in step if the image changes.
            AssetExecutor.paymentCode(AUSF)
                -> drawableId = PayuDrawableIds.payu_au_bank

            AssetExecutor.paymentCode(AMZPAY)
                -> drawableId = PayuDrawableIds.payu_amazon

            AssetExecutor.paymentCode(BKASH)
                -> drawableId = PayuDrawableIds.payu_bkash

            AssetExecutor.paymentCode(CPMC),
            AssetExecutor.paymentCode(CITIENCC)
                -> drawableId = PayuDrawableIds.payu_citi

            AssetExecutor.paymentCode(DONE)
                -> drawableId = PayuDrawableIds.payu_done_card

            AssetExecutor.paymentCode(FREC)
                -> drawableId = PayuDrawableIds.payu_freecharge

            AssetExecutor.paymentCode(ICASH),
            AssetExecutor.paymentCode(IDM)
                -> drawableId = PayuDrawableIds.payu_icash

            AssetExecutor.paymentCode(ITZC)
                -> drawableId = PayuDrawableIds.payu_itzcash

            AssetExecutor.paymentCode(JIOM)
                -> drawableId = PayuDrawableIds.payu_jio_money

            AssetExecutor.paymentCode(OLAM)
                -> drawableId = PayuDrawableIds.payu_ola_money

            AssetExecutor.paymentCode(OXICASH)
                -> drawableId = PayuDrawableIds.payu_oxigen

            AssetExecutor.paymentCode(PAYCASH)
                -> drawableId = PayuDrawableIds.payu_paycash

            AssetExecutor.paymentCode(PAYTM),
            AssetExecutor.paymentCode(PYTMENCC)
                -> drawableId = PayuDrawableIds.payu_paytm

            AssetExecutor.paymentCode(PAYZ),
            AssetExecutor.paymentCode(ZIPCASH)
                -> drawableId = PayuDrawableIds.payu_payzapp

            AssetExecutor.paymentCode(PHONEPE),
            AssetExecutor.paymentCode(PPINAPP),
            AssetExecutor.paymentCode(PPINTENT),
            AssetExecutor.paymentCode(PPSDKLES)
                -> drawableId = PayuDrawableIds.payu_phonepe

            // This branch matches a plain string literal as well as a code from paymentCode, so
            // callers can pass either form and get the same id.
            AssetExecutor.paymentCode(TEZ),
            "google_pay"
                -> drawableId = PayuDrawableIds.payu_google_pay

            // PayuDrawableIds.payu_payzapp is also chosen by the BMNN branch and the PAYZ/ZIPCASH
            // branch. Several unrelated branches can resolve to the same id.
            AssetExecutor.paymentCode(YESW)
                -> drawableId = PayuDrawableIds.payu_yespay

            "162b",
            AssetExecutor.paymentCode(KOTAK),
            AssetExecutor.paymentCode(KKBKENCC),
            AssetExecutor.paymentCode(KOTAKD)
                -> drawableId = PayuDrawableIds.payu_kotak

            // From here the branches cover card networks, then a few bank codes, then currency
            // codes. Each maps to its own id, and some ids repeat ones chosen earlier.
            AssetExecutor.paymentCode(VISA)
                -> drawableId = PayuDrawableIds.payu_visa

            AssetExecutor.paymentCode(DISCOVER)
                -> drawableId = PayuDrawableIds.payu_discover

            AssetExecutor.paymentCode(MAST)
                -> drawableId = PayuDrawableIds.payu_master_card

            AssetExecutor.paymentCode(MAES),
            AssetExecutor.paymentCode(SMAE)
                -> drawableId = PayuDrawableIds.payu_maestro

            AssetExecutor.paymentCode(JCB)
                -> drawableId = PayuDrawableIds.payu_jcb

            AssetExecutor.paymentCode(RUPAY),
            AssetExecutor.paymentCode(RUPAYCC)
                -> drawableId = PayuDrawableIds.payu_rupay

            AssetExecutor.paymentCode(AMEX)
                -> drawableId = PayuDrawableIds.payu_amex

            AssetExecutor.paymentCode(DINR)
                -> drawableId = PayuDrawableIds.payu_dinersclub

            AssetExecutor.paymentCode(USFBENCC)
                -> drawableId = PayuDrawableIds.payu_ujjivan_bank

            AssetExecutor.paymentCode(AUBLENCC)
                -> drawableId = PayuDrawableIds.payu_au_bank

            AssetExecutor.paymentCode(ESFBENCC)
                -> drawableId = PayuDrawableIds.payu_equitas_bank

            AssetExecutor.paymentCode(JSFBENCC),
            AssetExecutor.paymentCode(JANANB)
                -> drawableId = PayuDrawableIds.payu_jana_bank

            // Currency codes run in one branch per code, each to its own drawable id, until the
            // INR branch.
            AssetExecutor.paymentCode(USD)
                -> drawableId = PayuDrawableIds.payu_usd

            AssetExecutor.paymentCode(EUR)
                -> drawableId = PayuDrawableIds.payu_eur

            AssetExecutor.paymentCode(JPY)
                -> drawableId = PayuDrawableIds.payu_jpy

            AssetExecutor.paymentCode(GBP)
                -> drawableId = PayuDrawableIds.payu_gbp

            AssetExecutor.paymentCode(CHF)
                -> drawableId = PayuDrawableIds.payu_chf

            AssetExecutor.paymentCode(SEK)
                -> drawableId = PayuDrawableIds.payu_sek

            AssetExecutor.paymentCode(DKK)
                -> drawableId = PayuDrawableIds.payu_dkk

            AssetExecutor.paymentCode(NOK)
                -> drawableId = PayuDrawableIds.payu_nok

            AssetExecutor.paymentCode(SGD)
                -> drawableId = PayuDrawableIds.payu_sgd

            AssetExecutor.paymentCode(AUD)
                -> drawableId = PayuDrawableIds.payu_aud

            AssetExecutor.paymentCode(CAD)
                -> drawableId = PayuDrawableIds.payu_cad

            AssetExecutor.paymentCode(AED)
                -> drawableId = PayuDrawableIds.payu_aed

            AssetExecutor.paymentCode(HKD)
                -> drawableId = PayuDrawableIds.payu_hkd

            AssetExecutor.paymentCode(QAR)
                -> drawableId = PayuDrawableIds.payu_qar

            AssetExecutor.paymentCode(SAR)
                -> drawableId = PayuDrawableIds.payu_sar

            AssetExecutor.paymentCode(OMR)
                -> drawableId = PayuDrawableIds.payu_omr

            AssetExecutor.paymentCode(ZAR)
                -> drawableId = PayuDrawableIds.payu_zar

            AssetExecutor.paymentCode(MYR)
                -> drawableId = PayuDrawableIds.payu_myr

            AssetExecutor.paymentCode(KWD)
                -> drawableId = PayuDrawableIds.payu_kwd

            AssetExecutor.paymentCode(MUR)
                -> drawableId = PayuDrawableIds.payu_mur

            AssetExecutor.paymentCode(LKR)
                -> drawableId = PayuDrawableIds.payu_lkr

            AssetExecutor.paymentCode(KES)
                -> drawableId = PayuDrawableIds.payu_kes

            AssetExecutor.paymentCode(NZD)
                -> drawableId = PayuDrawableIds.payu_nzd

            AssetExecutor.paymentCode(THB)
                -> drawableId = PayuDrawableIds.payu_thb

            AssetExecutor.paymentCode(BDT)
                -> drawableId = PayuDrawableIds.payu_bdt

            AssetExecutor.paymentCode(CNY)
                -> drawableId = PayuDrawableIds.payu_cny

            AssetExecutor.paymentCode(NPR)
                -> drawableId = PayuDrawableIds.payu_npr

            AssetExecutor.paymentCode(BHD)
                -> drawableId = PayuDrawableIds.payu_bhd

            AssetExecutor.paymentCode(INR)
                -> drawableId = PayuDrawableIds.payu_inr

            // Later additions are placed after the currency block. Their position does not matter
            // unless their paymentCode value collides with an earlier branch, since the first
            // match wins.
            AssetExecutor.paymentCode(BAJFIN)
                -> drawableId = PayuDrawableIds.payu_emi_bajaj_finserv

            AssetExecutor.paymentCode(TWID)
                -> drawableId = PayuDrawableIds.payu_rewards_twid

            AssetExecutor.paymentCode(BDBLENCC)
                -> drawableId = PayuDrawableIds.payu_bandhan_bank

            AssetExecutor.paymentCode(SODEXO)
                -> drawableId = PayuDrawableIds.payu_sodexo

            AssetExecutor.paymentCode(PLUXEE)
                -> drawableId = PayuDrawableIds.payu_pluxee

            AssetExecutor.paymentCode(ZESTMONEY)
                -> drawableId = PayuDrawableIds.payu_emi_zest_money

            // This is the last branch. A key that gets past it unmatched falls through with
            // drawableId still set to the caller's default.
            AssetExecutor.paymentCode(SIMPL)
                -> drawableId = PayuDrawableIds.payu_simpl
        }
        // The lookup uses the stored _context captured above and whichever id was settled on,
        // whether matched or the default.
        drawable = com.google.android.gms.dynamite.f.v(context,drawableId)
        // When no drawable is obtained, the bitmap is left null and no conversion is attempted, so
        // the callback still runs.
        val bitmap = if (drawable != null) l.K(drawable) else null
        // The callback receives the original key, unchanged even when the default id was used. It
        // also gets an ImageDetails with null URL, retries and timeout, DrawableType.Bitmap, and a
        // bitmap that can be null.
        callBack.onBitmapReceived(key, ImageDetails(null,null,null,DrawableType.Bitmap,bitmap))
    }



    /**
     * Unlike the four-argument overload, this one does no null or empty check and no
     * CallbackRegistry grouping. Every call submits a fresh task to the shared executor with the
     * key and callback, so repeated calls for the same key each queue their own work.
     */
    fun getBitmapFromURL(key: String, callback: BitmapCallback) {
        AssetExecutor.executor.execute(com.cashfree.pg.cf_analytics.AnalyticsTask(19, key, callback))
    }

}
