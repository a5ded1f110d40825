package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * A screen's view model that can pay through the global vault (saved cards across merchants):
 * payNowTrigger asks the screen to start the payment.
 */
public class GlobalVaultViewModel extends AndroidViewModel {

    /**
     * This tells the screen to start the payment; nothing in this class sets it.
     */
    public final MutableLiveData<Boolean> payNowTrigger = new MutableLiveData<>();

    public GlobalVaultViewModel(Application application) {
        super(application);
    }
}
