// Stand-in for a firebase-messaging background call (R8 name r): a() computes the result that completes a task.
package com.google.firebase.messaging;

public interface r {
    Object a() throws Exception;
}
