// Stand-in for com.google.firebase.events.Publisher (R8 name b): a publishes an event to the subscribers.
package com.google.firebase.events;

public interface b {
    void a(a event);
}
