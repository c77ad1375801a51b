/*
 * Holds an order as serializable data: an optional subtotal, item list, currency and customer,
 * with each nested item, customer and currency type also Serializable.
 */
package com.dravirel.module.pojos

import java.io.Serializable

/**
 * When items is omitted it starts as a new empty ArrayList, but callers may still pass null
 * explicitly.
 */
data class Order(
        val subtotal: Double?,
        val items: List<Item>? = ArrayList(),
        val uid: String?,
        val currency: Currency?,
        val customer: Customer?) : Serializable {

    /**
     * quantity is the only mutable item field and is a Double, so it can hold fractional amounts.
     */
    data class Item(
            val uid: String?,
            val id: String,
            val sku: String,
            val category: String?,
            val label: String,
            var quantity: Double,
            val itemPrice: Double) : Serializable

    data class Customer(val userId: String, val uid: String, val legacyCustomerId: String?, val name: String?, val phone: String?, val email: String?) : Serializable

    /**
     * If not given, exchangeRate is 1.0, symbol is null and hideDecimals is true; exchangeRate
     * stays mutable and nullable.
     */
    data class Currency(val name: String?,
                        val iso: String,
                        var exchangeRate: Double? = 1.0,
                        val symbol: String? = null,
                        val hideDecimals: Boolean = true) : Serializable
}
