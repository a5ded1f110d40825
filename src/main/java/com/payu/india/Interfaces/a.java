package com.payu.india.Interfaces;

import java.util.HashMap;

/** Told the hashes a PayU India API request needs, once the merchant has generated them (R8 name a). */
public interface a {
    /**
     * Raw HashMap: the key and value types are not checked here.
     */
    void d(HashMap hashMap);
}
