/*
 * Holds a confirmation popup's labels, each defaulting to a localized string read from the app
 * context at construction; any label can be replaced through the constructor or reassigned later.
 */
package com.dravirel.module.pojos

import co.dravirel.merchant.R

import app.util.AppUtils

class ConfirmationPopup(
    var time: String? = AppUtils.getAppContext().getString(R.string.time),
    var scanned: String? = AppUtils.getAppContext()
        .getString(R.string.scanned_upper_case),
    var bags: String? = AppUtils.getAppContext()
        .getString(R.string.bags_upper_case),
    var missing: String? = AppUtils.getAppContext()
        .getString(R.string.missing_upper_case),
    var confirm: String? = AppUtils.getAppContext()
        .getString(R.string.confirm_upper_case),
    var cancel: String? = AppUtils.getAppContext().getString(R.string.cancel)
)
