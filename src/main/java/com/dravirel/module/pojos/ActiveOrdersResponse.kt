/*
 * Response bean holding active orders, cancellation reasons, and a maxProcessingTime that defaults
 * to 3.
 */
package com.dravirel.module.pojos

data class ActiveOrdersResponse(val activeOrders: List<OrderDto>,
                                val cancellationReasons: List<MarketCancellationReason>,
                                val maxProcessingTime: Int = 3): ResponseBean()
