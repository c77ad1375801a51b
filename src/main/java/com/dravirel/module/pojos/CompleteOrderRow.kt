/*
 * Holds the complete-order label, which defaults to a localized string read at construction.
 */
package com.dravirel.module.pojos

import co.dravirel.merchant.R

import app.util.AppUtils

class CompleteOrderRow(
    var completeOrder: String? = AppUtils.getAppContext()
        .getString(R.string.complete_order)
)
