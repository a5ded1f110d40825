/*
 * Maps each MPinAction ordinal to a switch case number: SETMPIN to 1, FORGOTMPIN to 2,
 * TOKENEXPIRED to 3, and any other action to the array default 0.
 */
package com.payu.ui.view.fragments.mpin;

import com.payu.base.models.MPinAction;

public abstract class MPinActionMapping {
    public static final int[] $SwitchMap$com$payu$base$models$MPinAction;

    static {
        int[] mapping = new int[MPinAction.values().length];
        mapping[MPinAction.SETMPIN.ordinal()] = 1;
        mapping[MPinAction.FORGOTMPIN.ordinal()] = 2;
        mapping[MPinAction.TOKENEXPIRED.ordinal()] = 3;
        $SwitchMap$com$payu$base$models$MPinAction = mapping;
    }

}
