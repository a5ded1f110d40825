/*
 * Labels subtypes of one base type for Gson, keeping label-to-class and class-to-label maps in
 * step through registerSubtype. create answers only for the exact base type. For each registered
 * subtype it fetches Gson's own adapter, keyed both by label and by class, and hands both maps to
 * l. The static accessors expose the base type, the class-to-label map and the field name.
 */
package com.talralin.flutterlocalnotifications;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes subtypes of one base type with a label field naming the subtype, and reads them back by
 * that label. The adapter itself is l (mode 0).
 */
public final class RuntimeTypeAdapterFactory implements TypeAdapterFactory {
    private final Class baseType;
    private final String typeFieldName;
    private final LinkedHashMap<String, Class> labelToSubtype = new LinkedHashMap<>();
    private final LinkedHashMap<Class, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static RuntimeTypeAdapterFactory of(Class baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory(baseType, typeFieldName);
    }

    public static RuntimeTypeAdapterFactory of(Class baseType) {
        // With no field name given, labels go in a field named "type".
        return new RuntimeTypeAdapterFactory(baseType, "type");
    }

    /**
     * Both maps are insertion-ordered. Registering one class under two labels leaves both labels
     * pointing to it, but subtypeToLabel keeps only the last label.
     */
    public RuntimeTypeAdapterFactory registerSubtype(Class type, String label) {
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    public RuntimeTypeAdapterFactory registerSubtype(Class type) {
        // The label defaults to the simple class name, so BigTextStyleInformation is labelled
        // "BigTextStyleInformation".
        return registerSubtype(type, type.getSimpleName());
    }

    // The base type, for messages.
    public static Class a(RuntimeTypeAdapterFactory factory) {
        return factory.baseType;
    }

    // Subtype to label.
    public static Map b(RuntimeTypeAdapterFactory factory) {
        return factory.subtypeToLabel;
    }

    // The name of the label field.
    public static String c(RuntimeTypeAdapterFactory factory) {
        return factory.typeFieldName;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        // The raw type must equal the base type exactly; a request for a subtype itself gets null,
        // and Gson moves on to other factories.
        if (type.getRawType() != baseType) {
            return null;
        }
        LinkedHashMap labelToDelegate = new LinkedHashMap();
        LinkedHashMap subtypeToDelegate = new LinkedHashMap();
        for (Map.Entry<String, Class> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets its ordinary adapter
            // rather than this one again.
            TypeAdapter delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        // nullSafe writes a null value as JSON null and reads JSON null back as null, without
        // calling the wrapped adapter.
        return new l(this, labelToDelegate, subtypeToDelegate).nullSafe();
    }
}
