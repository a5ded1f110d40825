package com.cashfree.pg.base;

import java.io.Serializable;

/**
 * A callback that takes data read for it (R8 name d): the analytics events read from the store.
 */
public interface d {
    /**
     * Implementations cast the data to the type they expect.
     */
    void b(Serializable data);
}
