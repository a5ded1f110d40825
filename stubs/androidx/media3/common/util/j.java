// Stand-in for media3 ListenerSet.Event (R8 name androidx.media3.common.util.j): invoke runs the event on a listener.
package androidx.media3.common.util;

public interface j {
    void invoke(Object listener);
}
