/*
 * Plain holder of two label strings with no superclass, so it is not an Android activity despite
 * its name.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class MainActivity(
    var activeOrders: String? = AppUtils.getAppContext().getString(R.string.active_orders),
    var user: String? = AppUtils.getAppContext().getString(R.string.user)
)
