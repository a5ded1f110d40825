/*
 * Gson TypeAdapter that works in one of three modes chosen by its constructor, and the three
 * Object fields mean different things in each mode. Mode 0 handles a class hierarchy by storing a
 * label member in each JSON object and choosing a subtype adapter from it. Mode 1 reads a map from
 * either an object or an array of key-value pairs and always writes it as an object, wrapping its
 * key and value adapters in mode-2 instances. Mode 2 delegates reads and, on writes, may swap in
 * the adapter for the value's runtime class.
 */
package com.talralin.flutterlocalnotifications;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class l extends TypeAdapter {
    // 0: subtype adapter labelled by a type field, 1: map adapter, 2: adapter chosen by runtime type.
    public final int a;
    /**
     * Mode 0: the RuntimeTypeAdapterFactory; mode 1: the ObjectConstructor that makes the map;
     * mode 2: the declared Type.
     */
    public final Object d_2;
    /**
     * Mode 0: label-to-adapter map used for reading; mode 1: mode-2 wrapper of the key adapter;
     * mode 2: the Gson instance used for runtime lookups.
     */
    public final Object b_2;
    /**
     * Mode 0: class-to-adapter map used for writing; mode 1: mode-2 wrapper of the value adapter;
     * mode 2: the declared adapter.
     */
    public final Object c;

    public l(RuntimeTypeAdapterFactory runtimeTypeAdapterFactory, LinkedHashMap labelToDelegate, LinkedHashMap subtypeToDelegate) {
        this.a = 0;
        this.d_2 = runtimeTypeAdapterFactory;
        this.b_2 = labelToDelegate;
        this.c = subtypeToDelegate;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        switch (this.a) {
            case 0: {
                // The whole object is parsed into a tree first, because the label can sit anywhere
                // among its members and must be known before a subtype adapter is picked.
                JsonElement element = Streams.parse(reader);
                // getAsJsonObject throws IllegalStateException if the input is not a JSON object.
                JsonObject jsonObject = element.getAsJsonObject();
                RuntimeTypeAdapterFactory runtimeTypeAdapterFactory = (RuntimeTypeAdapterFactory) this.d_2;
                // Removing the label from the same object that is passed on below keeps the
                // subtype adapter from treating it as an ordinary member.
                JsonElement labelElement = jsonObject.remove(RuntimeTypeAdapterFactory.c(runtimeTypeAdapterFactory));
                if (labelElement != null) {
                    String name = labelElement.getAsString();
                    TypeAdapter adapter = (TypeAdapter) ((LinkedHashMap) this.b_2).get(name);
                    if (adapter != null) {
                        return adapter.fromJsonTree(element);
                    }
                    throw new JsonParseException("cannot deserialize " + RuntimeTypeAdapterFactory.a(runtimeTypeAdapterFactory) + " subtype named " + name + "; did you forget to register a subtype?");
                }
                throw new JsonParseException("cannot deserialize " + RuntimeTypeAdapterFactory.a(runtimeTypeAdapterFactory) + " because it does not define a field named " + RuntimeTypeAdapterFactory.c(runtimeTypeAdapterFactory));
            }
            case 1: {
                JsonToken peek = reader.peek();
                if (peek == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                Map map = (Map) ((ObjectConstructor) this.d_2).construct();
                l valueAdapter = (l) this.c;
                l keyAdapter = (l) this.b_2;
                // The array form holds one two-element array per entry, e.g. [[1,"a"],[2,"b"]]
                // reads as {1=a, 2=b}.
                if (peek == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginArray();
                        // Reads through the wrapped delegate directly, because runtime-type
                        // selection matters only when writing.
                        Object key = ((TypeAdapter) keyAdapter.c).read(reader);
                        // put returns the previous value, so a non-null result means the key was
                        // already present and the input is rejected.
                        if (map.put(key, ((TypeAdapter) valueAdapter.c).read(reader)) == null) {
                            reader.endArray();
                        } else {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                    }
                    reader.endArray();
                    return map;
                }
                // Object form, e.g. {"1":"a"}: each property name is turned into a key by the key
                // adapter.
                reader.beginObject();
                while (reader.hasNext()) {
                    // Turn the next property name into a value so the key adapter can read it.
                    JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);
                    Object key2 = ((TypeAdapter) keyAdapter.c).read(reader);
                    if (map.put(key2, ((TypeAdapter) valueAdapter.c).read(reader)) != null) {
                        throw new JsonSyntaxException("duplicate key: " + key2);
                    }
                }
                reader.endObject();
                return map;
            }
            default:
                // Reading needs no runtime type, so mode 2 simply delegates.
                return ((TypeAdapter) this.c).read(reader);
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        switch (this.a) {
            case 0: {
                Class srcType = value.getClass();
                RuntimeTypeAdapterFactory runtimeTypeAdapterFactory = (RuntimeTypeAdapterFactory) this.d_2;
                // Lookups use the exact class, so a subclass of a registered type is not found and
                // fails below.
                String label = (String) RuntimeTypeAdapterFactory.b(runtimeTypeAdapterFactory).get(srcType);
                TypeAdapter adapter = (TypeAdapter) ((LinkedHashMap) this.c).get(srcType);
                if (adapter != null) {
                    JsonObject members = adapter.toJsonTree(value).getAsJsonObject();
                    if (!members.has(RuntimeTypeAdapterFactory.c(runtimeTypeAdapterFactory))) {
                        // Builds a new object with the label member first and the subtype's own
                        // members after it, e.g. members {"r":2} with label Circle become the
                        // label member followed by "r":2.
                        JsonObject clone = new JsonObject();
                        clone.add(RuntimeTypeAdapterFactory.c(runtimeTypeAdapterFactory), new JsonPrimitive(label));
                        Iterator it = members.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            clone.add((String) entry.getKey(), (JsonElement) entry.getValue());
                        }
                        TypeAdapters.JSON_ELEMENT.write(writer, clone);
                        return;
                    }
                    // A subtype whose own JSON already has a member with the label's name is
                    // refused rather than overwritten.
                    throw new JsonParseException("cannot serialize " + srcType.getName() + " because it already defines a field named " + RuntimeTypeAdapterFactory.c(runtimeTypeAdapterFactory));
                }
                throw new JsonParseException("cannot serialize " + srcType.getName() + "; did you forget to register a subtype?");
            }
            case 1: {
                // Always writes the object form, with each key written as String.valueOf(key): key
                // 7 becomes "7" and a null key becomes "null", even though read also accepts the
                // array form.
                Map map = (Map) value;
                l valueAdapter = (l) this.c;
                if (map == null) {
                    writer.nullValue();
                    return;
                } else {
                    writer.beginObject();
                    for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                        writer.name(String.valueOf(entry2.getKey()));
                        // Values go through the mode-2 wrapper, so each value may use its runtime
                        // class's adapter.
                        valueAdapter.write(writer, entry2.getValue());
                    }
                    writer.endObject();
                    return;
                }
            }
            default: {
                TypeAdapter chosen = (TypeAdapter) this.c;
                Type declaredType = (Type) this.d_2;
                Type runtimeType = declaredType;
                // The runtime class replaces the declared type only for plain classes and type
                // variables. Parameterized types such as List<String> keep their declared type,
                // and null values use the declared adapter.
                if (value != null && ((declaredType instanceof Class) || (declaredType instanceof TypeVariable))) {
                    runtimeType = value.getClass();
                }
                // Each class has one Class object, so identity comparison catches a value whose
                // class is exactly the declared one and skips the lookup.
                if (runtimeType != declaredType) {
                    TypeAdapter runtimeAdapter = ((Gson) this.b_2).getAdapter(TypeToken.get(runtimeType));
                    // A reflective runtime adapter wins only if the declared adapter is reflective
                    // too. E.g. a declared Animal with a registered adapter and a Dog value keeps
                    // Animal's adapter; if both are reflective, Dog's fields are written.
                    if (runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                        // Prefer the declared adapter unless it is reflective as well.
                        TypeAdapter delegate = chosen;
                        // Unwraps delegating adapters to reach the one that actually serializes,
                        // stopping when a delegate returns itself so the loop cannot run forever.
                        while (delegate instanceof SerializationDelegatingTypeAdapter) {
                            TypeAdapter next = ((SerializationDelegatingTypeAdapter) delegate).getSerializationDelegate();
                            if (next == delegate) {
                                break;
                            } else {
                                delegate = next;
                            }
                        }
                        if (delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                            chosen = runtimeAdapter;
                        }
                    } else {
                        // A non-reflective runtime adapter, such as one registered for the
                        // subclass, is always preferred.
                        chosen = runtimeAdapter;
                    }
                }
                chosen.write(writer, value);
                return;
            }
        }
    }

    /**
     * Mode 1: the key and value adapters each get their own mode-2 wrapper.
     */
    public l(MapTypeAdapterFactory factory, Gson gson, Type keyType, TypeAdapter keyAdapter, Type valueType, TypeAdapter valueAdapter, ObjectConstructor constructor) {
        this.a = 1;
        this.b_2 = new l(gson, keyAdapter, keyType);
        this.c = new l(gson, valueAdapter, valueType);
        this.d_2 = constructor;
    }

    /**
     * Mode 2 constructor, also used by the mode-1 constructor for keys and values.
     */
    public l(Gson gson, TypeAdapter delegate, Type type) {
        this.a = 2;
        this.b_2 = gson;
        this.c = delegate;
        this.d_2 = type;
    }
}
