/*
 * Holds localized out-of-stock, discount and price labels, each loaded from string resources
 * unless passed to the constructor.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class SearchProductRow(
        var outOfStock: String? = AppUtils.getAppContext().getString(R.string.out_of_stock),
        var discount: String? = AppUtils.getAppContext().getString(R.string.discount),
        var price: String? = AppUtils.getAppContext().getString(R.string.price)
)
