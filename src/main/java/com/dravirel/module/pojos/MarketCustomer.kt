/*
 * Serializable customer name and phone, both nullable and null by default.
 */
package com.dravirel.module.pojos

import java.io.Serializable

data class MarketCustomer(
    var name: String? = null,
    @JvmField var phone: String? = null
) : Serializable
