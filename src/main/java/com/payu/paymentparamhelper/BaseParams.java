package com.payu.paymentparamhelper;

/** The base of the parameter holders that are sent to PayU's APIs. */
public abstract class BaseParams {
}
