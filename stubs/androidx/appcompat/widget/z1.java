// Stand-in for R8 class androidx.appcompat.widget.z1, here datatransport's Uploader factory over seven providers.
package androidx.appcompat.widget;

public class z1 {
    public final Object[] a;

    public z1(Object context, Object backendRegistry, Object eventStore, Object scheduler, Object executor, Object guard, Object clock) {
        this.a = new Object[] {context, backendRegistry, eventStore, scheduler, executor, guard, clock};
    }
}
