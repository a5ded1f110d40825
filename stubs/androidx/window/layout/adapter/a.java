// Stand-in for androidx.window's layout-info callback adapter (R8 name androidx.window.layout.adapter.a):
// b hands the latest layout info to its consumer.
package androidx.window.layout.adapter;

public class a {
    private final java.util.function.Consumer<androidx.window.layout.i> consumer;

    public a(java.util.function.Consumer<androidx.window.layout.i> consumer) {
        this.consumer = consumer;
    }

    public void b(androidx.window.layout.i info) {
        consumer.accept(info);
    }
}
