package com.payu.india.Tasks.base;

/**
 * A PayU India API task for one request (R8 name d): i the listener (an Interfaces.b) that hears
 * the answer; b posts the request through Tasks.a under the task's request name.
 */
public abstract class d {

    public Object i;

    protected abstract String requestName();

    public void b(com.payu.india.Model.O request) {
        new com.payu.india.Tasks.a((com.payu.india.Interfaces.b) i, null, requestName()).b(new com.payu.india.Model.O[]{request});
    }
}
