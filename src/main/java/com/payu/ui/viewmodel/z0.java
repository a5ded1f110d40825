package com.payu.ui.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The checkout's shared view model (PaymentViewModel2 under its R8 name): the Global-Vault OTP
 * state. D is the log tag, q0 the application, P0 the resend-OTP error text, N0 the resend timer's
 * visibility and a1 the running resend timer.
 */
public class z0 extends AndroidViewModel {

    public final String D = "PaymentViewModel";

    public final Application q0;

    public final MutableLiveData<String> P0 = new MutableLiveData<>();

    public final MutableLiveData<Integer> N0 = new MutableLiveData<>();

    public CountDownTimer a1;

    public z0(Application application) {
        super(application);
        this.q0 = application;
    }
}
