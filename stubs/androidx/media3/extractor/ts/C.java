// Stand-in for firebase-components' Deferred.DeferredHandler, R8-moved to androidx.media3.extractor.ts.C: a(provider) receives the provider once it is available.
package androidx.media3.extractor.ts;

public interface C {
    void a(com.google.firebase.inject.a provider);
}
