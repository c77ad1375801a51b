/*
 * Tells whether an item's discount is a percentage or an amount.
 */
package com.dravirel.module.pojos

enum class DiscountType {
    PERCENTAGE, AMOUNT
}
