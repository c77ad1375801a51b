/*
 * Groups the four texts of an alert with confirm and cancel, each read from string resources when
 * constructed.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

/**
 * Its cancel default reads the same resource as NokListAlertLayout.cancel.
 */
class NokAlertLayout(
    var startNewCart: String? = AppUtils.getAppContext().getString(R.string.start_new_cart),
    var thisWillClearYourCart: String? = AppUtils.getAppContext().getString(R.string.this_will_clear_your_cart),
    var confirm: String? = AppUtils.getAppContext().getString(R.string.confirm),
    var cancel: String? = AppUtils.getAppContext().getString(R.string.cancel)
)
