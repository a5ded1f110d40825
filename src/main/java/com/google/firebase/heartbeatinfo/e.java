package com.google.firebase.heartbeatinfo;

/** R8-merged lambda holder of the heartbeat code; a_3 is the role tag it was made for. */
public final class e {

    /**
     * Fixed at construction; instances with different tags share this class.
     */
    public final int a_3;

    public e(int tag) {
        this.a_3 = tag;
    }
}
