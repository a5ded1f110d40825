package com.payu.base.models

/** An item of a SKU offer, named by its id. */
class Sku {
    /**
     * An item is known by this id alone.
     */
    var skuId: String? = null
}
