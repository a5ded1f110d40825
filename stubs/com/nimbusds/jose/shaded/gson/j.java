// Stand-in for nimbus-jose-jwt's shaded gson JsonIOException (R8 name com.nimbusds.jose.shaded.gson.j).
package com.nimbusds.jose.shaded.gson;

public class j extends RuntimeException {
    public j(String message) {
        super(message);
    }
}
