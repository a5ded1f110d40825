/*
 * Single-method callback that receives one Serializable value per call.
 */
package com.cashfree.pg.base;

import java.io.Serializable;

public interface DataListener {

    public void onData(Serializable data);
}
