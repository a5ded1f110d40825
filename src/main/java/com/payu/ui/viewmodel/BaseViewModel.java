package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the checkout view models: the countdown a screen shows (seconds left, running).
 */
public class BaseViewModel extends ViewModel {
    /**
     * Both hold no value until a countdown first sets one.
     */
    public final MutableLiveData<Integer> timerSeconds = new MutableLiveData<>();
    public final MutableLiveData<Boolean> timerRunning = new MutableLiveData<>();
}
