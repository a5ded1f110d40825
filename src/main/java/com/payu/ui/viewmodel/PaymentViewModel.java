package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.ui.model.managers.BottomSheetManager;

import java.util.HashMap;

import kotlin.Pair;

/**
 * The checkout's view model, scoped to the host activity and shared by all its screens and sheets.
 */
public class PaymentViewModel extends AndroidViewModel {

    /** The name of the screen on show, for analytics. */
    public final MutableLiveData<String> screenName = new MutableLiveData<>();

    /** A confirmation sheet to show: the string of its question and the manager of the sheets. */
    public final MutableLiveData<Pair<Integer, BottomSheetManager>> confirmDialog = new MutableLiveData<>();

    /** Raised when the payer cancelled the payment. */
    public final MutableLiveData<Boolean> cancelled = new MutableLiveData<>();

    /** Raised when the open sheet is to be closed. */
    public final MutableLiveData<Boolean> dismissRequest = new MutableLiveData<>();

    /** Raised when the checkout is to be left. */
    public final MutableLiveData<Boolean> exitRequest = new MutableLiveData<>();

    /** Raised when the payer asks for the other payment options. */
    public final MutableLiveData<Event<Boolean>> otherOptionClickedEvent = new MutableLiveData<>();

    /** Raised when the payer asks to see the offers. */
    public final MutableLiveData<Event<Boolean>> showOfferViewEvent = new MutableLiveData<>();

    /** The properties sent with every analytics event of this checkout. */
    public final HashMap<String, Object> analyticsData = new HashMap<>();

    // The Global-Vault OTP state (PaymentViewModel2 under its R8 name z0): D the log tag, q0 the
    // application, P0 the resend-OTP error text, N0 the resend timer's visibility, a1 the running timer.
    public final String D = "PaymentViewModel";

    public final Application q0;

    public final MutableLiveData<String> P0 = new MutableLiveData<>();

    public final MutableLiveData<Integer> N0 = new MutableLiveData<>();

    public android.os.CountDownTimer a1;

    public PaymentViewModel(Application application) {
        super(application);
        this.q0 = application;
    }
}
