// Stand-in for com.google.firebase.events.Event (R8 name a): carries one payload.
package com.google.firebase.events;

public class a {
    public final Object a;

    public a(Object payload) {
        this.a = payload;
    }
}
