package com.payu.india.Model;

/**
 * A parsed PayU India API answer (PayuResponse, R8 name T): D its status part, J the card or wallet balance.
 */
public class T {

    /**
     * D.getCode() of 0 means success. J stays null unless a balance was set.
     */
    public PostData D;

    public BalanceDetails J;
}
