/*
 * Holds localized home and notes labels, loaded from string resources unless passed in.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class OrdersRow(
        var home: String? = AppUtils.getAppContext().getString(R.string.home),
        var notes: String? = AppUtils.getAppContext().getString(R.string.notes)
)
