/*
 * Holds the popup's three labels, each defaulting to a localized string resource read through the
 * app context at construction.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class AddBagPopup(var enterBarcode: String? = AppUtils.getAppContext().getString(R.string.enter_barcode),
                  var confirm: String? = AppUtils.getAppContext().getString(R.string.confirm),
                  var cancel: String? = AppUtils.getAppContext().getString(R.string.cancel))
