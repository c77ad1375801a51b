/*
 * Holds only a cancel label, resolved from string resources per instance.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class NokListAlertLayout(
    var cancel: String? = AppUtils.getAppContext().getString(R.string.cancel)
)
