/*
 * Pairs a label with a slug; only label uses @JvmField, while slug keeps Kotlin accessors.
 */
package com.dravirel.module.pojos

class MarketCancellationReason(
    @JvmField var label: String,
    var slug: String
)
