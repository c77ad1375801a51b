/*
 * Carries one discount campaign as serializable data: the discount and its kind, the targeted
 * products, stores or collections, and a schedule stored as epoch milliseconds. The from and to
 * getters pass scheduleFrom and scheduleTo through localDate with the device's default zone id,
 * which yields Dates shifted by that zone's offset.
 */
package com.dravirel.module.pojos

import java.io.Serializable
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class Campaign(
    val id: String? = null,
    val label: String? = null,
    val description: String? = null,
    val discount: Double? = null,
    val discountType: DiscountType? = DiscountType.PERCENTAGE,
    val recurrence: Set<Int>? = null,
    val active: Boolean? = false,
    val type: Type? = null,
    val scheduleFrom: Long? = null,
    val scheduleTo: Long? = null,
    val products: List<Product>? = null,
    val stores: List<Store>? = null,
    val collections: List<Collection>? = null
) : Serializable {

    /**
     * This is recomputed on each read, and a null scheduleFrom gives the shifted current time
     * rather than null.
     */
    val from: Date
        get() = localDate(scheduleFrom, TimeZone.getDefault().id)

    val to: Date
        get() = localDate(scheduleTo, TimeZone.getDefault().id)

    /** Shifts the given epoch millis by the offset of [timeZone], falling back to UTC when it is null or empty. */
    fun localDate(date: Long?, timeZone: String?): Date {
        // The calendar starts at the current time, which is what a null date keeps.
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = Date(date)
        }

        // The offset is taken at the calendar's own instant, so daylight saving applies; for
        // example, epoch 0 in a +02:00 zone adds 7,200,000 ms.
        calendar.add(Calendar.MILLISECOND, TimeZone.getTimeZone(timeZone.takeIf { !it.isNullOrEmpty() }
            ?: "UTC").getOffset(calendar.timeInMillis))
        return calendar.time
    }

    enum class DiscountType: Serializable {
        PERCENTAGE, AMOUNT
    }

    enum class Type: Serializable {
        PRODUCTS, STORES, COLLECTIONS
    }

    data class Schedule(
        val fromTime: LocalDateTime,
        val toTime: LocalDateTime
    ) : Serializable

    data class Product(
        val id: String? = null,
        val label: String? = null,
        val description: String? = null,
        val imageUrl: String? = null
    ) : Serializable

    data class Store(
        val id: String? = null,
        val label: String? = null
    ) : Serializable

    data class Collection(
        val id: String? = null,
        val label: String? = null
    ) : Serializable
}
