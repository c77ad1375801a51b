/*
 * Holds the edit and action labels, read from string resources each time an instance is
 * constructed.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class ListResultItem(
    var edit: String? = AppUtils.getAppContext().getString(R.string.edit),
    var action: String? = AppUtils.getAppContext().getString(R.string.action)
)
