package com.payu.india.Model;

import okhttp3.Address;

/**
 * okhttp's route selector state that R8 moved here: e_2 the address whose proxy selector picks the
 * proxies to try.
 */
public final class L {

    /**
     * Final, so the address stays fixed for the life of this state.
     */
    public final Address e_2;

    public L(Address address) {
        this.e_2 = address;
    }
}
