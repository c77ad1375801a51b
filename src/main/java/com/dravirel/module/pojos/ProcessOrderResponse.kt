/*
 * Response holding processed items and bag strings, plus inherited message and description.
 */
package com.dravirel.module.pojos

data class ProcessOrderResponse(
        @JvmField val items: List<ItemDto>,
        @JvmField val bags: List<String>) : ResponseBean()
