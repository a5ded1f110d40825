// Stand-in for com.bumptech.glide.load.model.MultiModelLoaderFactory (R8 name v): a(model, data) gives the registered loader.
package com.bumptech.glide.load.model;

import java.util.HashMap;
import java.util.Map;

public class v {
    public final Map<String, p> loaders = new HashMap<>();

    public p a(Class<?> modelClass, Class<?> dataClass) {
        p loader = loaders.get(modelClass.getName() + "->" + dataClass.getName());
        if (loader == null) {
            // Glide throws NoModelLoaderAvailableException here instead, and joins several loaders
            // registered for one pair.
            throw new IllegalStateException("No loader for " + modelClass + " -> " + dataClass);
        }
        return loader;
    }
}
