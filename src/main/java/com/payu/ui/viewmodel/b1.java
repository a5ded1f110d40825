package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The payment-options view model (R8 name b1): y tells the list that an option's eligibility changed. */
public class b1 extends AndroidViewModel {

    public final MutableLiveData<Event<Boolean>> y = new MutableLiveData<>();

    /**
     * Only the Application is needed, and y has no value until first set.
     */
    public b1(Application application) {
        super(application);
    }
}
