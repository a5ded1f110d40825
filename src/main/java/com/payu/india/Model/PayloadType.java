package com.payu.india.Model;

import com.payu.paymentparamhelper.ParamGroup;

public final class PayloadType extends ParamGroup {
  /**
   * Neither constructor sets anything, and the int argument is ignored.
   */
  public PayloadType() {
  }

  public PayloadType(int i) {
  }
}
