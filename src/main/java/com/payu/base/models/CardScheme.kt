package com.payu.base.models

/** Card networks, by the codes PayU uses. */
enum class CardScheme {
    /**
     * The constant names are the codes, so renaming a constant changes its code.
     */
    VISA, MAST, MAES, SMAE, AMEX, DINR, DISCOVER, JCB, RUPAY, RUPAYCC, SODEXO
}
