/*
 * Holds an add-new label, read from string resources on each construction.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class ListSectionHeader(
    var addNew: String? = AppUtils.getAppContext().getString(R.string.add_new)
)
