/*
 * Serializable pick record with nullable item maps and bag list; pickTime defaults to zero.
 */
package com.dravirel.module.pojos

import java.io.Serializable

data class MerchantPickData(
    var missingItems: Map<String, Int>? = null,
    var scannedItems: Map<String, Int>? = null,
    var scannedBags: List<String>? = null,
    var pickTime: Int = 0
) : Serializable
