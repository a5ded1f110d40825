// Stand-in for a compose-runtime persistent-map node helper (R8 name ...immutableMap.m): b(index) gives the entry at index.
package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap;

public class m {
    public final Object[] a;

    public m(Object[] entries) {
        this.a = entries;
    }

    public Object b(Integer index) {
        return a[index];
    }
}
