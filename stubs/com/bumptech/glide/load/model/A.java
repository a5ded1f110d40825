// Stand-in for com.bumptech.glide.load.model.UriLoader (R8 name A): builds fetchers through its factory.
package com.bumptech.glide.load.model;

public class A implements p {
    public final z a;

    public A(z factory) {
        this.a = factory;
    }
}
