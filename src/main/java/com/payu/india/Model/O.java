package com.payu.india.Model;

/**
 * A PayU India API request: a the post data, b the environment (0 production, any other value test).
 */
public final class O {

    public String a;
    public int b;

    /**
     * Only a is set here. b keeps its current value, which is 0 (production) until something
     * assigns it.
     */
    public void a(String postData) {
        this.a = postData;
    }
}
