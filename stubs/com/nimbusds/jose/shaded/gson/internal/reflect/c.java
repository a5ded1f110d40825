// Stand-in for the shaded Gson ReflectionHelper (R8 name c): a the record helper, b describes a constructor.
package com.nimbusds.jose.shaded.gson.internal.reflect;

import java.lang.reflect.Constructor;

public final class c {
    public static final d a = new d();

    private c() {
    }

    /** The constructor as "Declaring#Declaring(ParamType, ...)". */
    public static String b(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('#')
                .append(constructor.getDeclaringClass().getSimpleName()).append('(');
        Class<?>[] params = constructor.getParameterTypes();
        for (int index = 0; index < params.length; index++) {
            if (index > 0) {
                text.append(", ");
            }
            text.append(params[index].getSimpleName());
        }
        return text.append(')').toString();
    }
}
