package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.ImageDetails;

/** A payment-option view model (R8 name o): E holds the option's fetched image. */
public class o extends ViewModel {

    /**
     * This is a plain ViewModel, so no Application is held, and E starts unset.
     */
    public final MutableLiveData<ImageDetails> E = new MutableLiveData<>();
}
