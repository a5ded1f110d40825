// Stand-in for dagger.Lazy (R8 name dagger.a): a value computed on first get.
package dagger;

public interface a<T> {
    T get();
}
