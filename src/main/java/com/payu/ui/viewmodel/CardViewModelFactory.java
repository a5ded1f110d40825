package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * Builds the screens' view models that take the application and the screen's arguments (a map of
 * named values, e.g. "PayUSavedCards" or "emiList"), through their (Application, Map) constructor.
 */
public class CardViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    /**
     * The map is kept as given, not copied, so later changes to it reach models built afterwards.
     */
    private final Map<String, ?> params;

    public CardViewModelFactory(Application application, Map<String, ?> params) {
        this.application = application;
        this.params = params;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // The model needs a public (Application, Map) constructor. A missing one, or an
            // exception thrown inside it, is reported as an unknown view model.
            return modelClass.getConstructor(Application.class, Map.class).newInstance(application, params);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName(), e);
        }
    }
}
