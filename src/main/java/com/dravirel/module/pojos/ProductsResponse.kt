/*
 * Response wrapping a list of ItemDto, plus inherited message and description.
 */
package com.dravirel.module.pojos

data class ProductsResponse(val items: List<ItemDto>) : ResponseBean()
