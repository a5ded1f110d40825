package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.ImageDetails;

/**
 * Base of the payment-option view models (R8 name n): z0 the bank image loaded for the option, A0 its
 * bank name.
 */
public class n extends AndroidViewModel {

    /**
     * Both start unset, so observers get nothing until an image or name arrives.
     */
    public final MutableLiveData<ImageDetails> z0 = new MutableLiveData<>();

    public final MutableLiveData<String> A0 = new MutableLiveData<>();

    public n(Application application) {
        super(application);
    }
}
