// Stand-in for nimbus-jose-jwt's shaded gson ObjectConstructor (R8 name com.nimbusds.jose.shaded.gson.internal.m): d() constructs.
package com.nimbusds.jose.shaded.gson.internal;

public interface m {
    Object d();
}
