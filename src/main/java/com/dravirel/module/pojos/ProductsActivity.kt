/*
 * Bundles nine localized labels (active orders, add bag, pending, scanned, missing, bags, total,
 * items, count). Each defaults to a string resource looked up through the app context during
 * construction, so that context must be set up first. Any label can be passed in or reassigned
 * instead.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class ProductsActivity(
        var activeOrders: String? = AppUtils.getAppContext().getString(R.string.active_orders),
        var addBag: String? = AppUtils.getAppContext().getString(R.string.add_bag),
        var pending: String? = AppUtils.getAppContext().getString(R.string.pending),
        var scanned: String? = AppUtils.getAppContext().getString(R.string.scanned),
        var missing: String? = AppUtils.getAppContext().getString(R.string.missing),
        var bags: String? = AppUtils.getAppContext().getString(R.string.bags),
        var total: String? = AppUtils.getAppContext().getString(R.string.total),
        var items: String? = AppUtils.getAppContext().getString(R.string.items),
        var count: String? = AppUtils.getAppContext().getString(R.string.count)
)
