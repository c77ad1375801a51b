/*
 * Carries one order's summary: sequence numbers, item counts, customer and status details, pick
 * data and market customer. It implements IListItem, but every property from that interface is
 * overridden with a fixed null, false or zero. The order's real data lives only in the constructor
 * properties.
 */
package com.dravirel.module.pojos

import android.net.Uri
import java.io.Serializable

class OrderDto(
        val sequenceNumber: String,
        val orderSequenceNumber: String,
        val id: String,
        val numberOfItems: Int,
        val totalSize: Int,
        val customerName: String,
        val currentStatus: String,
        val currentStateCreatedOn: Long,
        val currentStateCreatedBy: String,
        @JvmField val createdOn: Long,
        val isStarCustomer: Boolean,
        val isFirstTimeCustomer: Boolean,
        val customerNote: String?,
        val orderNote: String,
        val status: String,
        val pickData: MerchantPickData,
        val marketCustomer: MarketCustomer,
        val notes: String? = null) : IListItem, Serializable {

    // Prefers the customer's note, falling back to the general notes
    fun notes(): String? = if (customerNote == null) notes else customerNote

    /**
     * None of the icon, image, label, description, price, action or tag values carry order data;
     * each returns null.
     */
    override val icon: Uri? get() = null

    override val colorizeIcon get() = false

    override val imageUrl: String? get() = null

    override val label: String? get() = null

    override val description: String? get() = null

    override val price: String? get() = null

    override val action: String? get() = null

    /**
     * sortOrder and viewType are always 0, so every instance reports the same sort order and view
     * type.
     */
    override val sortOrder get() = 0

    override val tag: String? get() = null

    override val viewType get() = 0
}
