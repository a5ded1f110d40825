/*
 * Immutable pair of two required strings with data-class value equality.
 */
package com.payu.base.models

data class VariableDynamics(
    val combinationKey: String,
    val ibiboCode: String,
) {

}
