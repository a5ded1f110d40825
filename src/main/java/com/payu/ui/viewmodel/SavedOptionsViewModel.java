package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.listeners.DeleteSavedOptionListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentOption;

import java.util.ArrayList;
import java.util.Map;

/**
 * The saved-options screen: the options given in "PayUSavedCards", the position of the one the
 * payer asked to delete, and PayU's answer to the delete (the removed option, or the error).
 */
public class SavedOptionsViewModel extends AndroidViewModel implements DeleteSavedOptionListener {

    public final MutableLiveData<ArrayList<PaymentOption>> savedCards = new MutableLiveData<>();

    public final MutableLiveData<PaymentOption> deletedItem = new MutableLiveData<>();

    public final MutableLiveData<ErrorResponse> error = new MutableLiveData<>();

    public final MutableLiveData<Event<Boolean>> loader = new MutableLiveData<>();

    /** Row of the option being deleted, -1 while none is. */
    public int position = -1;

    @SuppressWarnings("unchecked")
    public SavedOptionsViewModel(Application application, Map<String, ?> params) {
        super(application);
        // This holds the list instance from params, so removals change that same list. A missing
        // key leaves the value null.
        savedCards.setValue((ArrayList<PaymentOption>) params.get("PayUSavedCards"));
    }

    /** The row is taken out of the list and the screen told which option went. */
    @Override
    public void onSavedOptionDeleted(PaymentOption paymentOption) {
        loader.setValue(new Event<>(false));
        ArrayList<PaymentOption> options = savedCards.getValue();
        // A position that is unset, or stale after the list shrank, removes nothing, and
        // deletedItem is still published.
        if (options != null && position >= 0 && position < options.size()) {
            options.remove(position);
        }
        position = -1;
        // This is published after the removal, so observers see the shortened list.
        deletedItem.setValue(paymentOption);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        loader.setValue(new Event<>(false));
        error.setValue(errorResponse);
    }
}
