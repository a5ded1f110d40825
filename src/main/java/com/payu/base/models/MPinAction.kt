/*
 * Wallet MPIN actions: FORGOTMPIN calls forgetMPin, the others setMPin.
 */
package com.payu.base.models

enum class MPinAction {
    SETMPIN,
    FORGOTMPIN,
    TOKENEXPIRED
}
