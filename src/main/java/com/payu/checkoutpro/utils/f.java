package com.payu.checkoutpro.utils;

import com.payu.assetprovider.enums.DrawableType;

/** Maps the asset provider's {@link DrawableType} ordinals to switch case numbers (R8 name f). */
public abstract class f {

    /** Indexed by ordinal: PictureDrawable is case 1, Bitmap case 2. */
    public static final int[] $SwitchMap$com$payu$assetprovider$enums$DrawableType;

    static {
        // Sized by the enum's values, so any constant not mapped below reads as case 0, the
        // default branch.
        int[] caseNumbers = new int[DrawableType.values().length];
        caseNumbers[DrawableType.PictureDrawable.ordinal()] = 1;
        caseNumbers[DrawableType.Bitmap.ordinal()] = 2;
        $SwitchMap$com$payu$assetprovider$enums$DrawableType = caseNumbers;
    }
}
