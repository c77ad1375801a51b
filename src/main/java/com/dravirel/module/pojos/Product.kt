/*
 * Serializable product record in which every property except price has a private setter, so
 * outside code can read but not assign them.
 */
package com.dravirel.module.pojos

import java.io.Serializable

class Product : Serializable {
    var id: String? = null
        private set
    var category: String? = null
        private set
    var description: String? = null
        private set
    var discount: Double? = null
        private set
    var discountPrice: Double? = null
        private set
    var discountType: DiscountType? = null
        private set
    var hasinventory = false
        private set
    var imageUrl: String? = null
        private set
    var label: String? = null
        private set
    var quantity = 0
        private set
    var outOfStock = false
        private set
    /**
     * The only property with a public setter, so callers may change the price after the object
     * exists.
     */
    var price: Double? = null
    var sku: String? = null
        private set
    var uid: String? = null
        private set

    /**
     * Returns the same value as imageUrl; no separate thumbnail is stored.
     */
    val thumbnailUrl: String? get() = imageUrl
}
