/*
 * Holds quantity and cash labels whose defaults are read from string resources through the
 * application context.
 */
package com.dravirel.module.pojos

import co.dravirel.merchant.R
import app.util.AppUtils

class Include(quantity: String? = AppUtils.getAppContext().getString(R.string.quantity), cash: String? = AppUtils.getAppContext().getString(R.string.cash)) {
    var quantity: String? = quantity
    var cash: String? = cash

}
