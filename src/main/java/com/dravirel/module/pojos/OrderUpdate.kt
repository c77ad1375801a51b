/*
 * Builds an order update payload: build appends one Item per order item to this object's own list
 * and returns this, so it can be chained after construction. A null item list on the order leaves
 * the list unchanged, and calling build twice appends the items again.
 */
package com.dravirel.module.pojos

import java.io.Serializable

class OrderUpdate(val subTotal: Double? = 0.0) : Serializable {

    val items: MutableList<Item>? = ArrayList()

    fun build(order: Order): OrderUpdate {
        // A quantity of exactly 0.0 sets markAsDelete; any other value, null included, sets
        // markAsUpdate, so the two flags are always opposite.
        order.items?.forEach { orderItem ->
            items?.add(Item(
                    uid = orderItem.uid,
                    uidProduct = orderItem.id,
                    sku = orderItem.sku,
                    label = orderItem.label,
                    category = orderItem.category,
                    quantity = orderItem.quantity,
                    itemPrice = orderItem.itemPrice,
                    markAsUpdate = orderItem.quantity != 0.0,
                    markAsDelete = orderItem.quantity == 0.0))
        }
        return this
    }

    data class Item(
            val uid: String? = null,
            val uidProduct: String? = null,
            val sku: String? = null,
            val label: String? = null,
            val category: String? = null,
            val quantity: Double? = null,
            val itemPrice: Double? = null,
            val markAsUpdate: Boolean = false,
            val markAsDelete: Boolean = false
    ) : Serializable

}
