/*
 * Holds a last name and postal address, every part optional and null by default. The nested
 * Builder keeps the same seven fields and sets each through a chained setter that returns the
 * builder. build() then passes them to the constructor, so any field whose setter is never called
 * stays null.
 */
package com.payu.base.models

import androidx.annotation.Keep

@Keep
data class PayUAddressDetails(
    val lastName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val zipcode: String? = null,
) {

    class Builder {
        private var lastName: String? = null
        private var address1: String? = null
        private var address2: String? = null
        private var city: String? = null
        private var state: String? = null
        private var country: String? = null
        private var zipcode: String? = null

        /**
         * Arguments go by position, so they must follow the constructor's order, because every
         * field is String? and a swap would still compile.
         */
        fun build(): PayUAddressDetails =
            PayUAddressDetails(lastName, address1, address2, city, state, country, zipcode)

        fun setAddress1(address1: String?): Builder{
            this.address1 = address1
            return this
        }

        fun setAddress2(address2: String?): Builder{
            this.address2 = address2
            return this
        }

        fun setCity(city: String?): Builder {
            this.city = city
            return this
        }

        fun setCountry(country: String?): Builder {
            this.country = country
            return this
        }

        fun setLastName(lastName: String?): Builder {
            this.lastName = lastName
            return this
        }

        fun setState(state: String?): Builder {
            this.state = state
            return this
        }

        fun setZipcode(zipcode: String?): Builder {
            this.zipcode = zipcode
            return this
        }

    }
}
